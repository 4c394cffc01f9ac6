package app.locale

/** Adjust events for the used-storage percentage buckets; each token is a placeholder for the app's Adjust event token. */
enum class TokenUsageBucket(val lowerBound: Int, val token: String) {
    RANGE_0_10(0, "storage_used_0_10"),
    RANGE_10_20(10, "storage_used_10_20"),
    RANGE_20_30(20, "storage_used_20_30"),
    RANGE_30_40(30, "storage_used_30_40"),
    RANGE_40_50(40, "storage_used_40_50"),
    RANGE_50_60(50, "storage_used_50_60"),
    RANGE_60_70(60, "storage_used_60_70"),
    RANGE_70_80(70, "storage_used_70_80"),
    RANGE_80_90(80, "storage_used_80_90"),
    RANGE_90_100(90, "storage_used_90_100");

    companion object {
        val all = entries
    }
}
