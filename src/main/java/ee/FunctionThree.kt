package ee

/** Kotlin's three-argument function type under the name the shrunk code uses. */
interface FunctionThree : (Any?, Any?, Any?) -> Any?
