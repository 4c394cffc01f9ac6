package app.analytics

/** Error codes attached to reported SDK errors. */
enum class ErrorCode {
    IGNITE_SERVICE_UNAVAILABLE,
}
