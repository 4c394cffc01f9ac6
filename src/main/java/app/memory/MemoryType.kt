package app.memory

/** The figures of the memory screen, keyed by what they measure. */
enum class MemoryType {
    PERCENTAGE,
    FREE,
    USED,
    TOTAL,
    APP,
    IMAGE,
    VIDEO,
    AUDIO,
    SYSTEM,
    OTHER,
    LOW_MEMORY,
    THRESHOLD
}
