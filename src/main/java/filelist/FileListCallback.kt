package filelist

/** Told by the file list how many files are selected whenever the selection changes. */
interface FileListCallback {
    fun updateSelectionState(count: Int)
}
