package functions

/** Kotlin's one-argument function type under the name the shrunk code uses. */
interface ValueCallback : (Any?) -> Any?
