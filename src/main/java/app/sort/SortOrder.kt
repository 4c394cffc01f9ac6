package app.sort

/** The entries of the sort dialog: the TITLE_ ones are its headers, the others the orders a list can be sorted in. */
enum class SortOrder {
    TITLE_NAME,
    AZ,
    ZA,
    TITLE_SIZE,
    SIZE_MIN,
    SIZE_MAX,
    TITLE_TIME,
    TIME_MIN,
    TIME_MAX
}
