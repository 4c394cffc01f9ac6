package functions

/** Kotlin's two-argument function type under the name the shrunk code uses. */
interface BiCallback : (Any?, Any?) -> Any?
