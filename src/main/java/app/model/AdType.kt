package app.model

/** Which notification-permission dialog (A to F, or none for BASE) remote config picks. */
enum class AdType {
    BASE,
    A,
    B,
    C,
    D,
    E,
    F
}
