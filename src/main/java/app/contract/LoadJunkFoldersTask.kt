/*
 * Fills the activity's junkFiles or mediaFiles map with MediaStore queries on the calling thread,
 * then posts a UiUpdateRunnable to the UI thread: code 1 after junk and code 0 after media. Each
 * category gets its own query with the same five columns, and the row filtering is left to the
 * cursor callback passed in. The junk pass also fills the EMPTY_FOLDERS entry by scanning from the
 * home folder, which it resets to internal storage when it is unset or not a directory. Query
 * failures are swallowed, so a failed category still gets an entry built from whatever rows were
 * collected, possibly none.
 */
package app.contract

import android.content.Context
import android.content.SharedPreferences
import app.util.CollectionUtil
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.g0_2
import kotlin.Unit as UnitValue
import app.util.AppInitializer
import app.util.getConfig
import functions.Action
import java.io.File
import junk.JunkType
import app.filedirs.FileDirItem
import app.data.queries.BranchedCallback as CursorLambda
import app.storage.StorageHelper
import app.util2.AndroidUtils

/**
 * Collects junk files per [JunkType] ([kind] 0) or media files per category (other kinds)
 * and then updates the activity on the UI thread.
 */
class LoadJunkFoldersTask(
    val activity: BaseActivity,
    val kind: Int,
) : Action {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val activity = this.activity
                // Updated in place: each type's entry is replaced, not merged with earlier
                // results.
                val rootFolders = activity.junkFiles
                // Only these five types come from MediaStore. EMPTY_FOLDERS is found separately on
                // the file system below.
                for (junkType in CollectionUtil.toList(
                    arrayOf(JunkType.APK, JunkType.LOG, JunkType.TEMP, JunkType.USAGE, JunkType.ANR),
                ) as List<JunkType>) {
                    // A fresh list for each type, filled through the cursor callback together with
                    // the junk type.
                    val filesToDelete = java.util.ArrayList<FileDirItem>()
                    activity.getConfig()
                    val uri = android.provider.MediaStore.Files.getContentUri("external")
                    val projection = arrayOf(
                        "mime_type",
                        "_data",
                        "_display_name",
                        "_size",
                        "date_modified",
                    )
                    // An exception from the query is ignored, and the type still receives an
                    // entry.
                    try {
                        AndroidUtils.queryCursor(activity, uri, projection, CursorLambda(13, junkType, filesToDelete))
                    } catch (e: Exception) {
                    }
                    // sortFlags lives on the FileDirItem class, not on one item, so it is set from
                    // the current sorting right before sort() compares items.
                    FileDirItem.sortFlags = activity.getConfig().getSorting()
                    filesToDelete.sort()
                    rootFolders[junkType] = AppInitializer.toListItems(activity, filesToDelete)
                }

                val junkType = JunkType.EMPTY_FOLDERS
                val config = activity.getConfig()
                val prefs = config.prefs as SharedPreferences
                val homeFolder = prefs.getString("home_folder", "")!!
                // Example: if the stored home_folder was deleted, isDirectory fails, so the
                // internal storage root is used instead and written back to the preferences.
                val path = if (homeFolder.isNotEmpty() && File(homeFolder).isDirectory) {
                    homeFolder
                } else {
                    val rootPath = StorageHelper.getInternalStoragePath(config.context as Context)
                    // apply() stores the value asynchronously. The local rootPath is used right
                    // away, so the scan does not wait for the write.
                    prefs.edit().putString("home_folder", rootPath).apply()
                    rootPath
                }
                // findEmptyFolders runs on the current thread, before the UI update is posted.
                rootFolders[junkType] = activity.findEmptyFolders(path)
                // Posted only after every junk type, including EMPTY_FOLDERS, has been stored.
                activity.runOnUiThread(UiUpdateRunnable(activity, 1))
                return UnitValue
            }
            else -> {
                // Each category name becomes a key in mediaFiles and is handed to the row callback
                // together with the showHidden setting.
                val foldersToCheck = CollectionUtil.toList(
                    arrayOf(
                        "downloads",
                        "images",
                        "videos",
                        "audio",
                        "documents",
                    ),
                ) as Iterable<String>
                val activity = this.activity
                for (folder in foldersToCheck) {
                    val filesToDelete = java.util.ArrayList<FileDirItem>()
                    val queryCondition = activity.getConfig().showHidden
                    val uri = android.provider.MediaStore.Files.getContentUri("external")
                    val projection = arrayOf(
                        "mime_type",
                        "_data",
                        "_display_name",
                        "_size",
                        "date_modified",
                    )
                    try {
                        AndroidUtils.queryCursor(
                            activity,
                            uri,
                            projection,
                            g0_2(queryCondition, folder, filesToDelete),
                        )
                    } catch (e: Exception) {
                    }
                    // Unlike the junk pass, these lists are not sorted before conversion.
                    activity.mediaFiles[folder] = AppInitializer.toListItems(activity, filesToDelete)
                }

                activity.runOnUiThread(UiUpdateRunnable(activity, 0))
                return UnitValue
            }
        }
    }
}
