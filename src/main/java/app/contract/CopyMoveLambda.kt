/*
 * Runs a copy or move in two steps through one callback class. The kind 0 instance receives the
 * conflict resolutions, shows a copying or moving toast and builds a kind 1 instance that carries
 * those resolutions and a Pair of files and destination. On Android 13 and newer, that next step
 * runs only after the notification permission is checked, or requested with the owner holding the
 * stored callback; older versions call it at once with true. The kind 1 instance starts a
 * CopyMoveTask when the result is true and otherwise constructs a PermissionRequiredDialog for the
 * owner.
 */
package app.contract

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import com.utils.antivirustoolkit.R
import kotlin.Unit as UnitValue
import filemanager.FileMover as PermissionRequiredDialog
import functions.ValueCallback
import java.util.ArrayList
import java.util.LinkedHashMap
import app.filedirs.FileDirItem
import app.util2.AndroidUtils

/**
 * Starts a copy or move once conflicts are resolved ([kind] 0), then runs it
 * when the notification permission result arrives ([kind] 1).
 */
class CopyMoveLambda private constructor(
    val kind: Int,
    val owner: BaseActivity,
    val copy: Boolean,
    val merge: Boolean,
    val keepDates: Boolean,
    val list: Any?,
    val pair: Any?,
) : ValueCallback {

    /**
     * Builds the first step. The list and destination go into the untyped list and pair fields and
     * are cast back in invoke, so they must be an ArrayList of FileDirItem and a String.
     */
    constructor(
        owner: BaseActivity,
        copy: Boolean,
        list: ArrayList<*>,
        pair: String,
        merge: Boolean,
        keepDates: Boolean,
    ) : this(
        kind = 0,
        owner = owner,
        copy = copy,
        merge = merge,
        keepDates = keepDates,
        list = list,
        pair = pair,
    )

    /**
     * Builds the second step. The map is stored in list and the Pair in pair, and the other branch
     * of invoke casts them back to the resolutions map and the files-and-destination Pair.
     */
    constructor(
        owner: BaseActivity,
        copy: Boolean,
        merge: Boolean,
        map: LinkedHashMap<String, Int>,
        keepDates: Boolean,
        pair: Pair<*, *>,
    ) : this(
        kind = 1,
        owner = owner,
        copy = copy,
        merge = merge,
        keepDates = keepDates,
        list = map,
        pair = pair,
    )

    /**
     * p0 is a conflict map for kind 0 and a Boolean permission result for any other kind. An
     * argument of the wrong type throws ClassCastException. Both branches return Unit.
     */
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val filesToMove = list as ArrayList<FileDirItem?>
                val destinationPath = pair as String
                val conflictResolutions = p0 as LinkedHashMap<String, Int>

                val toastId = if (copy) R.string.copying else R.string.moving
                AndroidUtils.showToast(owner, toastId, Toast.LENGTH_SHORT)

                // Packs the files and the destination together so the later step can hand them to
                // CopyMoveTask.execute as one argument.
                val callback = androidx.core.util.Pair<Any, Any>(filesToMove, destinationPath)
                val wrapper = CopyMoveLambda(
                    owner, copy, merge, conflictResolutions, keepDates, callback,
                )

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val permissionCallback = androidx.room.DispatchingCallback(wrapper, 22)
                    // Clears any earlier stored callback first, so an old one is not left behind
                    // when the permission is already granted.
                    owner.permissionCallback = null
                    if (ContextCompat.checkSelfPermission(owner, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                        permissionCallback.invoke(true)
                    } else {
                        // Kept on the owner while the permission request is pending. The request
                        // uses the owner's notificationPermissionRequestCode.
                        owner.permissionCallback = permissionCallback
                        ActivityCompat.requestPermissions(
                            owner,
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                            owner.notificationPermissionRequestCode,
                        )
                    }
                } else {
                    // Below Android 13 there is no runtime notification permission, so the next
                    // step runs immediately as if granted.
                    wrapper.invoke(true)
                }
                return UnitValue
            }
            else -> {
                val conflictResolutions = list as LinkedHashMap<String, Int>
                val callback = pair as androidx.core.util.Pair<ArrayList<FileDirItem>, String>
                val granted = p0 as Boolean
                if (granted) {
                    // Runs the real copy or move with the resolutions and the owner's
                    // copyMoveListener. The merge and keepDates flags pass through unchanged.
                    CopyMoveTask(
                        owner,
                        copy,
                        merge,
                        conflictResolutions,
                        owner.copyMoveListener,
                        keepDates,
                    ).execute(callback)
                } else {
                    PermissionRequiredDialog(owner, 0)
                }
                return UnitValue
            }
        }
    }
}
