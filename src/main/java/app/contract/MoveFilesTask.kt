/*
 * Runs one of two background jobs behind the Action interface, chosen by kind, with the inputs
 * kept in untyped fields. Kind 0 renames each FileDirItem into a folder and resolves name clashes
 * from the conflict map. It also lowers a shared counter for skipped files, follows the
 * keep_last_modified preference and removes each moved source from MediaStore, then posts a
 * callback to the UI thread. Any other kind forwards its stored parser and references to Wl.a and
 * returns that result.
 */
package app.contract

import android.content.SharedPreferences
import com.inmobi.media.Wl
import kotlin.Unit as UnitValue
import functions.Action
import app.executor.MainThreadExecutor
import java.io.File
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef
import app.main.AdCallback as FileActionCallback
import app.filedirs.FileDirItem
import org.xmlpull.v1.XmlPullParser
import app.storage.StorageHelper
import app.util.getConfig

/**
 * Background work that either moves files into a folder or delegates to [Wl.a]; [kind] selects which.
 */
class MoveFilesTask private constructor(
    val kind: Int,
    val items: ArrayList<*>,
    val path: Any?,
    val map: Serializable?,
    val counter: Any?,
    val target: Any?,
    val callback: Any?,
) : Action {

    /**
     * The parameter named source is the folder the files are moved into. It is stored in path and
     * used as the parent of each new File.
     */
    constructor(
        filesToMove: ArrayList<FileDirItem>,
        source: String,
        conflictResolutions: LinkedHashMap<String, Int>,
        needMove: IntRef,
        target: BaseActivity,
        callback: FileActionCallback,
    ) : this(
        kind = 0,
        items = filesToMove,
        path = source,
        map = conflictResolutions,
        counter = needMove,
        target = target,
        callback = callback,
    )

    /**
     * Only stores its arguments: the parser goes into path, and items is passed on to Wl.a
     * unchanged.
     */
    constructor(
        xmlParser: XmlPullParser,
        map: BooleanRef,
        counter: Wl,
        target: Ref.ObjectRef<*>,
        callback: Ref.ObjectRef<*>,
        items: ArrayList<*>,
    ) : this(
        kind = 1,
        items = items,
        path = xmlParser,
        map = map,
        counter = counter,
        target = target,
        callback = callback,
    )

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val filesToMove = items
                val source = path as String
                val conflictResolutions = map as LinkedHashMap<String, Int>
                val needMove = counter as IntRef
                val target = this.target as BaseActivity
                val callback = this.callback as FileActionCallback
                val movedPaths = ArrayList<String>(filesToMove.size)
                for (dirItem in filesToMove) {
                    val file = dirItem as FileDirItem
                    val sourcePath = file.path
                    // Example: the item /a/x.txt with source /b gives the target /b/x.txt.
                    var newFile = File(source, file.name)
                    if (newFile.exists()) {
                        // 1 skips the file, 4 keeps both under a new name, anything else overwrites
                        when (MainThreadExecutor.getConflictResolution(conflictResolutions, newFile.absolutePath)) {
                            // A skip lowers the shared needMove count by one, and the file is left
                            // in place.
                            1 -> { needMove.element -= 1; continue }
                            // getAlternativeFile supplies the new name. The exists check below
                            // still drops the file if that name is taken too.
                            4 -> newFile = target.getAlternativeFile(newFile)
                            else -> newFile.delete()
                        }
                    }
                    // This also catches a delete that failed in the overwrite case, so renameTo
                    // does not run onto an existing file.
                    if (newFile.exists()) {
                        continue
                    }
                    val oldFile = File(sourcePath)
                    // When renameTo returns false the file stays where it was, with no error
                    // reported and no change to the counter.
                    if (!oldFile.renameTo(newFile)) {
                        continue
                    }
                    // A missing preference counts as true, so by default the modification time
                    // carried over by the rename is kept.
                    if (!(target.getConfig().prefs as SharedPreferences).getBoolean("keep_last_modified", true)) {
                        newFile.setLastModified(System.currentTimeMillis())
                    }
                    movedPaths.add(newFile.absolutePath)
                    // Uses the old path so the stale MediaStore entry for the source is removed.
                    StorageHelper.deleteFromMediaStore(target, sourcePath, null)
                }
                // Posted once after the whole loop with the callback and the activity, even when
                // no file was moved.
                target.runOnUiThread(com.google.firebase.crashlytics.internal.metadata.a_2(23, callback, target))
                return UnitValue
            }
            else -> {
                return Wl.a(
                    path as XmlPullParser,
                    map as BooleanRef,
                    counter as Wl,
                    target as Ref.ObjectRef<*>,
                    callback as Ref.ObjectRef<*>,
                    items,
                )
            }
        }
    }
}
