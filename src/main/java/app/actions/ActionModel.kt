package app.actions

/** Risk level of the device by the time since the last antivirus scan. */
enum class ActionModel {
    LOW,
    MEDIUM,
    HIGHT
}
