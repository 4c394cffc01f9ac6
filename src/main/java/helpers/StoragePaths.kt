package helpers

import android.content.Context
import androidx.core.content.ContextCompat

/** Whether [path] lies on the removable SD card, whose root is the part before Android/data of the second app files folder. */
fun Context.isSdCardPath(path: String): Boolean {
    val sdCardPath = ContextCompat.getExternalFilesDirs(this, null).getOrNull(1)?.absolutePath?.substringBefore("/Android/data") ?: ""
    return sdCardPath.isNotEmpty() && path.startsWith(sdCardPath)
}
