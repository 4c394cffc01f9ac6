package ee

/** Kotlin's two-argument function type under its shrunk name; the same type as functions.BiCallback. */
interface g_2 : functions.BiCallback
