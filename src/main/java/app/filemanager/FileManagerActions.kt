package app.filemanager

import app.filedirs.FileDirItem

/** Receives a click on a file-list row. */
interface FileManagerActions {
    fun onItemClicked(item: FileDirItem)
}
