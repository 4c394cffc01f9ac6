/*
 * Runs one no-argument callback chosen by an integer kind: invoke casts target to the type that
 * kind expects, performs one action on it, and returns either Unit or the value that action
 * produces. Kind 1 lists a FileDirTask's current folder by one of three routes: a storage access
 * framework grant, an OTG document tree, or the plain file system with MediaStore dates. It then
 * hands the list to a FolderAction. Many kinds only run a PendingTask. Others record a view
 * offset, build a serial descriptor, request a permission or drive the intro screen's navigation.
 * The target and the kind must match, or the cast throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.callbacks

import android.Manifest
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.i_2
import androidx.navigation.fragment.findNavController
import app.contract.AccessPromptTask
import app.contract.BaseActivity
import app.util.CursorUtils
import app.util.getConfig
import app.util2.AndroidUtils
import app.filedirs.FileDirItem
import app.jobs.DeferredJob
import app.listing.DescriptorSetup
import app.files.FileDirTask
import app.files.FolderAction
import app.util.AppInitializer
import kotlinx.serialization.descriptors.StructureKind as ProgressType
import app.serializers.SingletonSerializer
import app.storage.StorageHelper
import app.tasks.PendingTask
import antivirus.appcache.AppInfoCache as ViewController
import app.windows.WindowHelper
import com.inmobi.media.A0
import com.inmobi.media.L0
import com.inmobi.media.Md
import com.inmobi.media.Qc
import com.inmobi.media.V2
import com.inmobi.media.Z5
import com.inmobi.media.a2_2
import com.inmobi.media.jb_2
import com.inmobi.media.m3
import com.inmobi.media.nd_2
import com.inmobi.media.nn
import com.inmobi.media.pi
import com.inmobi.media.qa_2
import com.inmobi.media.z2
import com.alnero.filemanager.views.Breadcrumbs
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.info_wifi.InfoWifiFragment
import com.utils.antivirustoolkit.ui.intro.IntroProgressFragment
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import java.io.File
import java.net.URLDecoder

/**
 * target is the object the chosen branch acts on. kind has no range check, so any value other than
 * 0 to 28 falls to the IntroProgressFragment branch.
 */
class TaskRunner(
    val target: Any?,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as PendingTask).invoke()
            Unit
        }
        1 -> {
            val listing = target as FileDirTask
            val path = listing.currentPath
            val callback = FolderAction(listing, 1)
            val showHidden = listing.showHidden
            val activity = listing.activity
            // When the path needs storage access framework access, the listing continues inside
            // onGranted, which is called with true either at once or later.
            if (StorageHelper.needsSafAccess(activity, path)) {
                val onGranted = i_2(listing, path, 8, callback)
                val packageName = activity.packageName
                // Packages whose name lacks this prefix skip the permission check and proceed as
                // if access had been granted.
                if (!packageName.startsWith("com.simplemobiletools")) {
                    onGranted.invoke(true)
                } else if (StorageHelper.needsSafAccess(activity, path) &&
                    (StorageHelper.getSafTreeUri(activity, path).isEmpty() || !StorageHelper.hasSafPermission(activity, path))
                ) {
                    // A missing tree URI or a missing permission shows an access prompt on the UI
                    // thread and parks onGranted in BaseActivity.pendingCallback. The listing then
                    // waits until that stored callback is invoked.
                    activity.runOnUiThread(AccessPromptTask(activity, path, 1))
                    BaseActivity.pendingCallback = onGranted
                } else {
                    onGranted.invoke(true)
                }
            } else if (StorageHelper.isOtgPath(activity, path)) {
                val items = ArrayList<FileDirItem>()
                val otgTreeUri = activity.getConfig().getOtgTreeUri()
                var rootUri: DocumentFile? = null
                // If opening the tree URI throws, the error is shown and the saved OTG real path,
                // tree URI and partition are cleared. rootUri then stays null and an empty list is
                // delivered.
                try {
                    rootUri = DocumentFile.fromTreeUri(activity.applicationContext, Uri.parse(otgTreeUri))
                } catch (e: Exception) {
                    with(AndroidUtils) { activity.showExceptionToast(e) }
                    (activity.getConfig().prefs as SharedPreferences).edit().putString("otg_real_path_2", "").apply()
                    activity.getConfig().setOtgTreeUri("")
                    activity.getConfig().setOtgPartition("")
                }
                // Both outcomes call callback once; the list is empty when the tree could not be
                // opened.
                if (rootUri != null) {
                    var folder: DocumentFile = rootUri
                    // Walk down the tree to the requested folder
                    val parts = path.split("/").dropLastWhile { it.isEmpty() }
                    for (part in parts) {
                        // This compares the whole path rather than the part, so the walk either
                        // stops before its first step or runs to the end. A segment with no
                        // matching child is skipped, leaving folder at the deepest match. For
                        // example, "otg:/DCIM/Camera" walks to Camera when DCIM and Camera both
                        // exist.
                        if (path == activity.getConfig().getOtgPath()) {
                            break
                        }
                        // The "otg:" segment and empty segments are not looked up as children.
                        if (part != "otg:" && part != "") {
                            val file = folder.findFile(part)
                            if (file != null) {
                                folder = file
                            }
                        }
                    }
                    val files = folder.listFiles().filter { it.exists() }
                    // Each child URI is expected to begin with this prefix. The remainder is
                    // URL-decoded and appended to the OTG path, so a tail of "DCIM%2FIMG.jpg"
                    // yields otgPath + "/DCIM/IMG.jpg".
                    val basePath = activity.getConfig().getOtgTreeUri() + "/document/" +
                        activity.getConfig().getOtgPartition() + "%3A"
                    for (file in files) {
                        // Children without a name are skipped.
                        val name = file.name ?: continue
                        if (!showHidden && name.startsWith(".")) {
                            continue
                        }
                        val isDirectory = file.isDirectory
                        val relativePath = file.uri.toString().substring(basePath.length)
                        val filePath = activity.getConfig().getOtgPath() + "/" + URLDecoder.decode(relativePath, "UTF-8")
                        // Directories report size 0 and count every direct child, hidden ones
                        // included.
                        val size = if (isDirectory) 0L else file.length()
                        val children = if (isDirectory) file.listFiles().size else 0
                        val lastModified = file.lastModified()
                        items.add(FileDirItem(filePath, name, isDirectory, children, size, lastModified))
                    }
                    callback.invoke(items)
                } else {
                    callback.invoke(items)
                }
            } else {
                // Modification dates from MediaStore, keyed by full path
                val lastModifieds = HashMap<String, Long>()
                val projection = arrayOf("_display_name", "date_modified")
                val uri = MediaStore.Files.getContentUri("external")
                // The first pattern matches everything below path, and the second excludes
                // anything two or more levels down. Only direct children remain, and rows without
                // a MIME type are excluded. For path "/sdcard/DCIM", "/sdcard/DCIM/a.jpg" matches
                // but "/sdcard/DCIM/x/b.jpg" does not.
                val selectionArgs = arrayOf("$path/%", "$path/%/%")
                // Failures of the query or of a row are swallowed, leaving the map partial or
                // empty, and the file listing still runs.
                try {
                    val cursor = activity.contentResolver.query(
                        uri,
                        projection,
                        "_data LIKE ? AND _data NOT LIKE ? AND mime_type IS NOT NULL",
                        selectionArgs,
                        null
                    )
                    cursor?.use {
                        if (cursor.moveToFirst()) {
                            do {
                                try {
                                    // date_modified is in seconds; the factor 1000 turns it into
                                    // milliseconds, and a zero date is not recorded.
                                    val lastModified = CursorUtils.getLongValue(cursor, "date_modified") * 1000
                                    if (lastModified != 0L) {
                                        val name = CursorUtils.getStringValue(cursor, "_display_name")
                                        // The key is path plus display name, which is matched
                                        // later against each file's absolutePath.
                                        lastModifieds["$path/$name"] = lastModified
                                    }
                                } catch (e: Exception) {
                                }
                            } while (cursor.moveToNext())
                        }
                    }
                } catch (e: Exception) {
                }
                val items = ArrayList<FileDirItem>()
                val files = File(path).listFiles()?.toMutableList()
                // listFiles returns null when path is not a readable directory; the callback then
                // receives an empty list.
                if (files == null) {
                    callback.invoke(items)
                } else {
                    for (file in files) {
                        if (!showHidden && file.name.startsWith('.')) {
                            continue
                        }
                        val filePath = file.absolutePath
                        val name = AppInitializer.getBaseName(filePath)
                        val size = file.length()
                        // A file found in MediaStore is treated as a non-directory with the
                        // MediaStore date. Any other file takes its type from the file system and
                        // gets lastModified 0.
                        val knownModified = lastModifieds.remove(filePath)
                        val isDirectory = if (knownModified != null) false else file.isDirectory
                        val lastModified = knownModified ?: 0L
                        val children = if (isDirectory) com.bumptech.glide.d.F(file, activity, showHidden) else 0
                        items.add(FileDirItem(filePath, name, isDirectory, children, size, lastModified))
                    }
                    callback.invoke(items)
                }
            }
            Unit
        }
        2 -> {
            (target as PendingTask).invoke()
            Unit
        }
        3 -> {
            val serializer = target as SingletonSerializer
            // Builds an OBJECT descriptor named "kotlin.Unit" with no type parameters. Its builder
            // lambda is a DescriptorSetup holding the serializer and 4.
            buildSerialDescriptor(
                "kotlin.Unit",
                ProgressType.OBJECT,
                *arrayOf<SerialDescriptor>(),
                builder = DescriptorSetup(serializer, 4)
            )
        }
        4 -> {
            (target as PendingTask).invoke()
            Unit
        }
        5 -> {
            (target as PendingTask).invoke()
            Unit
        }
        // Returns target unchanged, so the runner acts as a constant supplier.
        6 -> target
        7 -> {
            (target as PendingTask).invoke()
            Unit
        }
        8 -> {
            (target as PendingTask).invoke()
            Unit
        }
        9 -> {
            val breadcrumbs = target as Breadcrumbs
            // Records the left edge of the container's first child, or 0 when the container has no
            // children.
            breadcrumbs.lastLeft =
                if (breadcrumbs.container.childCount > 0) breadcrumbs.container.getChildAt(0).left else 0
            Unit
        }
        10 -> {
            (target as ViewController).openAutostartSettings()
            Unit
        }
        11 -> {
            (target as DeferredJob).invoke()
            Unit
        }
        // Returns an iterator over the array rather than Unit.
        12 -> (target as Array<*>).iterator()
        13 -> (target as WindowHelper).context.getSystemService("window") as WindowManager
        // Kinds 14 to 26 pass target to a static function and return its result. Kind 21 casts
        // target to V2 but calls m3.b, and kind 24 expects a String.
        14 -> A0.b(target as A0)
        15 -> L0.a(target as L0)
        16 -> Md.a(target as Md)
        17 -> Qc.a(target as Qc)
        18 -> Z5.a(target as Z5)
        19 -> a2_2.e(target as a2_2)
        20 -> jb_2.a(target as jb_2)
        21 -> m3.b(target as V2)
        22 -> nd_2.a(target as nd_2)
        23 -> nn.a(target as nn)
        24 -> pi.m(target as String)
        25 -> qa_2.d(target as qa_2)
        26 -> z2.a(target as z2)
        27 -> {
            val fragment = target as InfoWifiFragment
            // The location request is made only while fine location is not granted. Request code
            // 77 reaches the fragment's permission result callback.
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                fragment.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 77)
            }
            Unit
        }
        28 -> {
            (target as TaskRunner).invoke()
            Unit
        }
        else -> {
            // The cast comes before the try, so a target of another type throws here uncaught.
            val onboardingFragment = target as IntroProgressFragment
            // Errors from the activity calls or from navigation are printed and swallowed, so the
            // call still returns Unit.
            try {
                // The animating flag lets the notification or battery request run only on the
                // first call, while navigation still happens on every call.
                if (!onboardingFragment.animating) {
                    onboardingFragment.animating = true
                    val activity = onboardingFragment.activity as? MainActivity
                    activity?.requestNotificationOrBattery()
                }
                // When the main view model reports enabled, the activity shows the permission
                // intro; otherwise the fragment navigates straight to the dashboard.
                if (onboardingFragment.mainViewModel.isEnabled()) {
                    val activity = onboardingFragment.activity as? MainActivity
                    activity?.navigateToPermissionIntro()
                } else {
                    onboardingFragment.findNavController().navigate(R.id.dashboardFragment)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Unit
        }
    }
}
