package app.continuation

/** Kotlin's one-argument function type under its shrunk name. */
typealias y_2 = (Any?) -> Any?
