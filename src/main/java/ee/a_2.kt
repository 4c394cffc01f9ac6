package ee

/** Kotlin's no-argument function type under its shrunk name; the same type as functions.Action. */
interface a_2 : functions.Action
