package app.locale

/** Adjust events for the total-storage buckets (GB); each token is a placeholder for the app's Adjust event token. */
enum class TokenTotalBucket(val token: String) {
    RANGE_0_5("storage_total_0_5"),
    RANGE_5_10("storage_total_5_10"),
    RANGE_10_16("storage_total_10_16"),
    RANGE_16_32("storage_total_16_32"),
    RANGE_32_64("storage_total_32_64"),
    RANGE_64_100("storage_total_64_100"),
    RANGE_100_256("storage_total_100_256"),
    RANGE_256_512("storage_total_256_512")
}
