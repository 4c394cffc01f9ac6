package com.utils.antivirustoolkit

import android.app.Activity
import android.app.AppOpsManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.filemanager.AdViewHolder
import app.filemanager.FileListAdapter
import cloudscan.CloudScanServer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.security.MessageDigest

/** Each job as a user reaches it: the intro agreed to, then the job's card on the dashboard. */
@RunWith(RobolectricTestRunner::class)
class JobsTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var activity: Activity

    private val destination get() = Navigation.findNavController(activity, R.id.hostContainer).currentDestination?.id

    private val text get() = AppStarter.visibleText(activity.window.decorView)

    /** All-files and usage access granted in the system settings, as the app asks; then the intro's policy box and Continue. */
    private fun openDashboard() {
        grantAccess()
        activity = AppStarter.launch().get()
        activity.findViewById<View>(R.id.policyCheckBox)!!.performClick()
        activity.findViewById<View>(R.id.continueIntro)!!.performClick()
        AppStarter.run(3_000)
        assertEquals(R.id.dashboardFragment, destination)
    }

    private fun grantAccess() {
        val app = RuntimeEnvironment.getApplication()
        val appOps = Shadows.shadowOf(app.getSystemService(AppOpsManager::class.java))
        appOps.setMode("android:manage_external_storage", Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    /** Swipes the dashboard's card sheet open and taps the card titled [title]. */
    private fun openCard(title: String) {
        val list = activity.findViewById<RecyclerView>(R.id.dashboardRecycler)!!
        BottomSheetBehavior.from(list.parent as View).state = BottomSheetBehavior.STATE_EXPANDED
        AppStarter.run(1_000)
        // Scrolled card by card until the card shows.
        var view: View? = find(list, title)
        var position = 0
        while (view == null && position < list.adapter!!.itemCount) {
            list.scrollToPosition(position++)
            AppStarter.run(300)
            view = find(list, title)
        }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        AppStarter.run(20_000)
    }

    /** The policy dialog that the antivirus card asks on first use: ticked, then OK. */
    private fun agreePolicy() {
        val dialog = ShadowDialog.getLatestDialog()!!
        dialog.findViewById<View>(R.id.policy_agreement)!!.performClick()
        dialog.findViewById<View>(R.id.okBtn)!!.performClick()
        AppStarter.run(2_000)
    }

    private fun find(view: View, title: String): View? {
        if (view is TextView && view.isShown && view.text.toString() == title) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), title)?.let { return it }
        return null
    }

    @Test
    fun deviceInfoShowsTheDevice() {
        openDashboard()
        openCard("Device Info")
        assertEquals(text.toString(), R.id.infoDeviceFragment, destination)
        assertTrue(text.toString(), text.any { it.equals(Build.BRAND, ignoreCase = true) })
    }

    @Test
    fun appMonitoringOpensTheAppList() {
        openDashboard()
        openCard("App Monitoring")
        assertEquals(text.toString(), R.id.appsMonitoringFragment, destination)
    }

    @Test
    fun sensorsCalibrationStartsWithTheFirstSensor() {
        openDashboard()
        openCard("Sensors Calibration")
        assertEquals(text.toString(), R.id.sensorCalibrationFragment, destination)
        activity.findViewById<View>(R.id.continueCalibration)!!.performClick()
        AppStarter.run(2_000)
        // One of the calibration steps (each sensor has its own screen).
        val name = activity.resources.getResourceEntryName(destination!!)
        assertTrue("$name $text", name.startsWith("calib"))
    }

    @Test
    fun deviceMemoryShowsTheStorage() {
        openDashboard()
        openCard("Device Memory")
        assertEquals(text.toString(), R.id.infoMemoryFragment, destination)
    }

    @Test
    fun fileManagerListsTheCategories() {
        openDashboard()
        openCard("File Manager")
        assertEquals(text.toString(), R.id.fileManagerFragment, destination)
        // One cell per category with its file count; which cells fit the screen varies.
        assertTrue(text.toString(), text.any { it.endsWith(" items") })
    }

    @Test
    fun fileManagerDeletesTheSelectedFile() {
        val details = openImages()
        assertEquals(listOf("beach.jpg", "cat.png", "dog.jpg"), names(details).sorted())
        select(details, "cat.png")
        // The delete button, which the binding names filterButton; then the sheet's confirm.
        details.binding.filterButton.performClick()
        AppStarter.run(1_000)
        val confirm = details.childFragmentManager.findFragmentByTag("TAG") as DialogFragment
        confirm.requireDialog().findViewById<View>(R.id.positiveButton)!!.performClick()
        waitFor { names(details).size == 2 }
        assertFalse(File(folder.root, "cat.png").exists())
        assertTrue(File(folder.root, "beach.jpg").exists() && File(folder.root, "dog.jpg").exists())
        assertEquals(listOf("beach.jpg", "dog.jpg"), names(details).sorted())
        // Back to the categories and into Images again: the list is the files left.
        details.binding.navButton.performClick()
        AppStarter.run(2_000)
        assertEquals(listOf("beach.jpg", "dog.jpg"), names(openImagesCell()).sorted())
    }

    @Test
    fun fileManagerSearchesSortsOpensAndShares() {
        val details = openImages()
        // Search: a query narrows the list, an empty one gives it back whole.
        details.binding.searchView.isIconified = false
        details.binding.searchView.setQuery("CAT", false)
        AppStarter.run(500)
        assertEquals(listOf("cat.png"), names(details))
        details.binding.searchView.setQuery("", false)
        AppStarter.run(500)
        assertEquals(3, names(details).size)
        details.binding.searchView.isIconified = true
        AppStarter.run(500)
        // Sort by size, largest first, from the sort sheet.
        details.binding.bottomBar.performClick()
        AppStarter.run(1_000)
        val sort = details.childFragmentManager.findFragmentByTag("SortByFragment") as DialogFragment
        tap(sort.requireDialog().window!!.decorView, activity.getString(R.string.files_sort_size_max_min))
        sort.requireDialog().findViewById<View>(R.id.applyButton)!!.performClick()
        AppStarter.run(1_000)
        assertEquals(listOf("beach.jpg", "dog.jpg", "cat.png"), names(details))
        // A tap on a row, with nothing selected, opens the file.
        row(details, "cat.png").performClick()
        AppStarter.run(1_000)
        @Suppress("DEPRECATION")
        val view = Shadows.shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(File(folder.root, "cat.png").path, view.getStringExtra("real_file_path_2"))
        // Share: a chooser around ACTION_SEND carrying the selected file.
        select(details, "dog.jpg")
        // The share button, which the binding names scanButton.
        details.binding.scanButton.performClick()
        AppStarter.run(2_000)
        val chooser = Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("dog.jpg", uri.lastPathSegment)
    }

    /** Three images, a text and a song on storage, listed by the device's media provider; then the Images category. */
    private fun openImages(): FileManagerDetailsFragment {
        // Sizes in bytes: the images' order by size is not their order by name.
        val sizes = mapOf("beach.jpg" to 3, "cat.png" to 1, "dog.jpg" to 2, "notes.txt" to 4, "song.mp3" to 5)
        for ((name, size) in sizes) folder.newFile(name).writeBytes(ByteArray(size))
        MediaFiles.folder = folder.root
        MediaFiles.types = mapOf("beach.jpg" to "image/jpeg", "cat.png" to "image/png", "dog.jpg" to "image/jpeg", "notes.txt" to "text/plain", "song.mp3" to "audio/mpeg")
        Robolectric.buildContentProvider(MediaFiles::class.java).create(MediaStore.AUTHORITY)
        openDashboard()
        waitFor { activity.findViewById<RecyclerView>(R.id.dashboardRecycler)!!.adapter != null }
        openCard("File Manager")
        return openImagesCell()
    }

    /** The category grid scrolled to the Images cell, which the test then taps. */
    private fun openImagesCell(): FileManagerDetailsFragment {
        val grid = activity.findViewById<RecyclerView>(R.id.sectionRecyclerView)!!
        waitFor { grid.adapter != null }
        var position = 0
        while (find(grid, "Images") == null && position < grid.adapter!!.itemCount) {
            grid.scrollToPosition(position++)
            AppStarter.run(300)
        }
        tap(grid, "Images")
        return detailsFragment()
    }

    private fun detailsFragment(): FileManagerDetailsFragment {
        assertEquals(text.toString(), R.id.fileManagerDetailsFragment, destination)
        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.hostContainer)!!
        return host.childFragmentManager.primaryNavigationFragment as FileManagerDetailsFragment
    }

    private fun names(details: FileManagerDetailsFragment) = (details.binding.itemList.adapter as FileListAdapter).files.map { it.name }

    /** The file list scrolled to the row of [name]. */
    private fun row(details: FileManagerDetailsFragment, name: String): View {
        val list = details.binding.itemList
        val position = names(details).indexOf(name)
        list.scrollToPosition(position)
        AppStarter.run(500)
        return (list.findViewHolderForAdapterPosition(position) as AdViewHolder).container
    }

    /** A long press on the row of [name], which selects it. */
    private fun select(details: FileManagerDetailsFragment, name: String) {
        row(details, name).performLongClick()
        AppStarter.run(500)
    }

    /** Lets the app run until [done], as work on other threads takes its time on a busy machine. */
    private fun waitFor(done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 100) AppStarter.run(200)
        assertTrue(text.toString(), done())
    }

    /** Taps the view titled [title] under [root], once it shows and takes taps. */
    private fun tap(root: View, title: String) {
        var view: View? = null
        waitFor {
            view = find(root, title)
            while (view?.hasOnClickListeners() == false) view = view!!.parent as? View
            view != null
        }
        view!!.performClick()
        AppStarter.run(3_000)
    }

    @Test
    fun batteryInfoShowsTheBattery() {
        openDashboard()
        openCard("Battery Info")
        assertEquals(text.toString(), R.id.infoBatteryFragment, destination)
    }

    @Test
    fun wifiInfoShowsTheNetwork() {
        openDashboard()
        openCard("Wi-Fi Info")
        assertEquals(text.toString(), R.id.infoWifiFragment, destination)
    }

    @Test
    fun junkCleanerOpensFromThePinnedNotification() {
        openDashboard()
        openCard("Antivirus")
        agreePolicy()
        // The pinned notification's clean button opens the app with the JUNK action.
        activity = AppStarter.open("JUNK").get()
        AppStarter.run(20_000)
        assertEquals(text.toString(), R.id.junkFragment, destination)
    }

    @Test
    fun antivirusQuickScanFlagsTheListedApp() {
        val app = RuntimeEnvironment.getApplication()
        // An installed app whose apk is on the cloud-scan stand-in's signature list as a trojan (801).
        val apk = folder.newFile("flagged.apk").apply { writeBytes("flagged test apk".toByteArray()) }
        Shadows.shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.flagged"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.example.flagged"
                nonLocalizedLabel = "Flagged App"
                sourceDir = apk.path
                publicSourceDir = apk.path
            }
        })
        val md5 = MessageDigest.getInstance("MD5").digest(apk.readBytes()).joinToString("") { "%02x".format(it) }
        val server = CloudScanServer(8087, mapOf(md5.substring(0, 3) + md5.substring(15, 17) + md5.substring(29, 32) to 801))
        server.start()
        try {
            openDashboard()
            openCard("Antivirus")
            agreePolicy()
            assertEquals(text.toString(), R.id.antivirusFragment, destination)
            activity.findViewById<View>(R.id.quickScanBtn)!!.performClick()
            AppStarter.run(1_000)
            assertEquals(text.toString(), R.id.antivirusProgressFragment, destination)
            var waited = 0
            while (destination != R.id.antivirusResultFragment && waited++ < 300) AppStarter.run(1_000)
            AppStarter.run(2_000)
            assertTrue(text.toString(), "Flagged App: Android.Malware.Trojan" in text)
        } finally {
            server.stop()
        }
    }
}

/** The device's media provider: the files in [folder] that are still there, with their [types]. */
private class MediaFiles : ContentProvider() {
    companion object {
        lateinit var folder: File
        lateinit var types: Map<String, String>
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
        val cursor = MatrixCursor(arrayOf("_id", "mime_type", "_data", "_display_name", "_size", "date_modified"))
        // The one selection the app asks for is "_data= ?", a file by its path.
        folder.listFiles()!!.sorted().filter { args == null || it.path in args }.forEachIndexed { i, file ->
            cursor.addRow(arrayOf(i + 1, types[file.name], file.path, file.name, file.length(), file.lastModified() / 1000))
        }
        return cursor
    }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
