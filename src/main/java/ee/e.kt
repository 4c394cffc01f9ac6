package ee

/** Kotlin's one-argument function type under its shrunk name; the same type as functions.ValueCallback. */
interface e : functions.ValueCallback
