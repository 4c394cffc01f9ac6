package app.extractor

// kotlinx-serialization's JsonPath keeps its Tombstone marker object private; the copied JSON-path step reaches it here, under the name SeekingExtractor imports it as.
internal val o_2: Any
    get() = Class.forName("kotlinx.serialization.json.internal.JsonPath\$Tombstone").getDeclaredField("INSTANCE")
        .apply { isAccessible = true }.get(null)
