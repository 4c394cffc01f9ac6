package filemanager

/** Screen that the file manager section list reports its clicks to. */
interface ListCallback
