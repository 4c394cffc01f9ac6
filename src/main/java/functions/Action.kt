package functions

/** Kotlin's no-argument function type under the name the shrunk code uses. */
interface Action : () -> Any?
