/*
 * Wraps one of three deferred calls as a no-argument function. Two modes pass an XML parser, a Wl
 * instance and two BooleanRefs to Wl.a in different argument orders. The third mode opens a file
 * path in another app through a view intent shown in a chooser. The private primary constructor
 * stores everything in loosely typed fields, and each public constructor fixes the mode, so invoke
 * can cast the fields back to the types that constructor accepted. The file mode resolves a URI
 * and a MIME type, then retries with a wider type if no app accepts the first attempt.
 */
package app.callbacks2

import android.content.ActivityNotFoundException
import android.content.Intent
import com.inmobi.media.Wl
import app.contract.BaseActivity
import java.io.Serializable
import kotlin.jvm.internal.Ref.BooleanRef
import org.xmlpull.v1.XmlPullParser
import app.util.AppInitializer
import app.util.getSafeUri

/**
 * The fields are shared across modes. In the file mode, path and mimeType hold strings; in the
 * parser modes they hold BooleanRefs.
 */
class OpenFileAction private constructor(
    val mode: Int,
    val source: Any,
    val path: Serializable,
    val mimeType: Serializable,
    val extras: Any,
) : () -> Any? {

    constructor(source: BaseActivity,
                path: String,
                mimeType: String, extras: HashMap<*, *>
    ) : this(2, source, path, mimeType, extras)

    /**
     * Both parser constructors take the same types in a different order. The position of extras
     * decides between mode 1 and mode 0, and that mode decides the argument order given to Wl.a.
     */
    constructor(
        source: XmlPullParser,
        extras: Wl,
        path: BooleanRef,
        mimeType: BooleanRef
    ) : this(1, source, path, mimeType, extras)

    constructor(
        source: XmlPullParser,
        path: BooleanRef,
        extras: Wl,
        mimeType: BooleanRef
    ) : this(0, source, path, mimeType, extras)

    /**
     * Any mode other than 0 or 1 opens the file.
     */
    override fun invoke(): Any? =
        when (mode) {
            0 -> Wl.a(
                source as XmlPullParser,
                path as BooleanRef,
                extras as Wl,
                mimeType as BooleanRef
            )

            1 -> Wl.a(
                source as XmlPullParser,
                extras as Wl,
                path as BooleanRef,
                mimeType as BooleanRef
            )

            else -> openFile(
                activity = source as BaseActivity,
                filePath = path as String,
                mimeType = mimeType as String,
                extras = extras as HashMap<String, Boolean>
            )
        }

    private fun openFile(
        activity: BaseActivity,
        filePath: String,
        mimeType: String,
        extras: HashMap<String, Boolean>
    ) {
        var currentMimeType = mimeType
        // When no URI is resolved, the method returns without opening anything and without
        // reporting an error.
        val safFileUri =
            activity.getSafeUri(filePath, "com.utils.antivirustoolkit")
        if (safFileUri != null) {
            // An empty type is filled from the first non-empty source: the file path, then the
            // URI's path, then the content resolver. If all three are empty, the first attempt
            // uses an empty type.
            if (currentMimeType.isEmpty()) {
                currentMimeType = AppInitializer.getMimeType(filePath)
                if (currentMimeType.isEmpty()) {
                    val pathMimeType = safFileUri.path?.let {
                        AppInitializer.getMimeType(it)
                    } ?: ""
                    currentMimeType = pathMimeType.ifEmpty {
                        // An IllegalStateException from getType is treated like an unknown type.
                        try {
                            activity.contentResolver.getType(safFileUri) ?: ""
                        } catch (e: IllegalStateException) {
                            ""
                        }
                    }
                }
            }
            val openFileIntent =
                Intent()
            openFileIntent.action = Intent.ACTION_VIEW
            openFileIntent.setDataAndType(safFileUri, currentMimeType)
            // Grants read access on the URI to whichever app handles the intent.
            openFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            // Every caller-supplied entry is copied as a Boolean extra. The original path is then
            // added as a string extra.
            for (key in extras.entries) {
                openFileIntent.putExtra(
                    key.key,
                    key.value
                )
            }
            openFileIntent.putExtra(
                "real_file_path_2",
                filePath
            )
            // Only ActivityNotFoundException leads to the retry. Any other exception is printed
            // and dropped.
            try {
                activity.startActivity(
                    Intent.createChooser(
                        openFileIntent,
                        "Open with"
                    )
                )
            } catch (ex: ActivityNotFoundException) {
                // Tries again with the broader type
                if (currentMimeType.contains("/")) {
                    val subString = currentMimeType.substring(
                        0, currentMimeType.indexOf("/")
                    )
                    currentMimeType = "$subString/*"
                }
                openFileIntent.setDataAndType(
                    safFileUri, currentMimeType.ifEmpty { "*/*" }
                )
                try {
                    // The retry starts the intent directly, without the chooser, and ignores any
                    // failure.
                    activity.startActivity(openFileIntent)
                } catch (ignored: Exception) {
                    // Ignore this
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
