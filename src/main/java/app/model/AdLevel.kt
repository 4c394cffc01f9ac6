package app.model

/** Which recommendation layout the app shows, chosen per user. */
enum class AdLevel {
    BASE,
    A,
    B,
    C
}
