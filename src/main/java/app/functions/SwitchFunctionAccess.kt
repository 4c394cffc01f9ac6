package app.functions

// Ktor's client engine utilities keep this set private; the copied header-merging step reaches it here.
@Suppress("UNCHECKED_CAST")
internal val DATE_HEADERS: Set<String>
    get() = Class.forName("io.ktor.client.engine.UtilsKt").getDeclaredField("DATE_HEADERS")
        .apply { isAccessible = true }.get(null) as Set<String>
