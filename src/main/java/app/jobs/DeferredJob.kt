package app.jobs

/** Kotlin's no-argument function type under the name the shrunk code uses for deferred work. */
typealias DeferredJob = () -> Any?
