package app.paths

import android.content.Context
import app.util.AppInitializer

/** The path's parent folder [level] + 1 folders below its storage root, for example /storage/emulated/0/Android/data at level 1. */
fun getParentPath(context: Context, level: Int, path: String): String {
    val basePath = AppInitializer.getBasePath(context, path).trimEnd('/')
    val segments = path.substring(basePath.length).split("/").filter { it.isNotEmpty() }
    return "$basePath/" + segments.take(level + 1).joinToString("/")
}
