package app.locale

/** Adjust events for the ratio buckets; each token is a placeholder for the app's Adjust event token. */
enum class RatioBucket(val token: String) {
    RANGE_0_0_1("ratio_0_0_1"),
    RANGE_0_1_0_2("ratio_0_1_0_2"),
    RANGE_0_2_0_3("ratio_0_2_0_3"),
    RANGE_0_3_0_4("ratio_0_3_0_4"),
    RANGE_0_4_0_5("ratio_0_4_0_5"),
    RANGE_0_5_0_6("ratio_0_5_0_6"),
    RANGE_0_6_0_7("ratio_0_6_0_7"),
    RANGE_0_7_0_8("ratio_0_7_0_8"),
    RANGE_0_8_0_9("ratio_0_8_0_9"),
    RANGE_0_9_1_0("ratio_0_9_1_0")
}
