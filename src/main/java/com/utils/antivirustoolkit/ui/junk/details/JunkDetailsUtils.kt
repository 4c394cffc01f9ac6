package com.utils.antivirustoolkit.ui.junk.details

import app.filemanager.Provider2
import app.filedirs.FileDirItem as FileItem
import filemanager.JunkDetailsAdapter
import junk.JunkType

/** The junk-details lists per kind of junk, built from the scan's junk map. */
object JunkDetailsUtils {

    /** One junk type's files: the adapter that lists them and the provider of the checked ones. */
    sealed class Data(items: ArrayList<FileItem>) : JunkDetailsAdapter(null, items, null) {
        val provider = Provider2 { ArrayList(selected) }
    }

    /** APK files. */
    class ADP(items: ArrayList<FileItem>) : Data(items)

    /** Temporary files: temp, cache, thumbnails, usage data and empty folders. */
    class TDP(items: ArrayList<FileItem>) : Data(items)

    /** Log files: logs and ANR traces. */
    class LDP(items: ArrayList<FileItem>) : Data(items)

    /** What observeType hands its block: the list found for the type. */
    class Found(val data: Data)
}

/** Runs block with the list of type's files when this junk map (JunkType to files) holds that type. */
@Suppress("UNCHECKED_CAST")
fun Any?.observeType(type: JunkType, block: JunkDetailsUtils.Found.() -> Unit) {
    // The scan's own list, so that files deleted from it are gone from the junk screen and the clean too.
    val items = (this as? Map<JunkType, ArrayList<FileItem>?>)?.get(type) ?: return
    val data = when (type) {
        JunkType.APK -> JunkDetailsUtils.ADP(items)
        JunkType.LOG, JunkType.ANR -> JunkDetailsUtils.LDP(items)
        else -> JunkDetailsUtils.TDP(items)
    }
    JunkDetailsUtils.Found(data).block()
}
