package callbacks

/** Kotlin's no-argument function type under the name the file screens use for a deferred action. */
typealias Action = () -> Unit
