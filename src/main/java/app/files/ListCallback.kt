package app.files

/** Kotlin's one-argument function type under the name the shrunk code uses for list results. */
typealias ListCallback = (Any?) -> Any?
