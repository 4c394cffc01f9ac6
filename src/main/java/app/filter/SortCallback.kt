package app.filter

/** Told by the sort list which row the user tapped. */
interface SortCallback {
    fun onRowClick(position: Int)
}
