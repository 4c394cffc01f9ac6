package app.filter

/** Told by the folder list which row the user tapped. */
interface FolderCallback {
    fun onRowClick(position: Int)
}
