package app.usage

/** The windows that app usage is counted over. */
enum class TimeSpan {
    DAY,
    WEEK,
    MONTH
}
