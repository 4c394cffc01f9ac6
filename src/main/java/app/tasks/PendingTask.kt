package app.tasks

/** Kotlin's no-argument function type under the name the shrunk code uses. */
typealias PendingTask = () -> Any?
