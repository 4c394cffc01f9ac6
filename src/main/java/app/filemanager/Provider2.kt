package app.filemanager

import app.filedirs.FileDirItem as FileItem

/** Supplies the files currently checked in a junk list. */
fun interface Provider2 {
    fun get(): List<FileItem>
}
