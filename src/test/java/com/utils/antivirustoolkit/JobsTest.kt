package com.utils.antivirustoolkit

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build
import android.os.Process
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import cloudscan.CloudScanServer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.notifications.NotificationService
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
import org.robolectric.shadows.ShadowLooper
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
    fun introAgreedOnceThenTheDashboardAndItsScanButton() {
        grantAccess()
        activity = AppStarter.launch().get()
        // The policy line carries its two links; Continue waits for the policy box.
        val policy = activity.findViewById<TextView>(R.id.policyText)!!.text as Spanned
        assertEquals(2, policy.getSpans(0, policy.length, URLSpan::class.java).size)
        assertTrue(activity.findViewById<TextView>(R.id.policyCheckBox)!!.text.isNotBlank())
        val next = activity.findViewById<View>(R.id.continueIntro)!!
        assertFalse(next.isEnabled)
        activity.findViewById<View>(R.id.policyCheckBox)!!.performClick()
        assertTrue(next.isEnabled)
        next.performClick()
        AppStarter.run(3_000)
        assertEquals(R.id.dashboardFragment, destination)

        // A second start from the launcher skips the intro.
        activity = AppStarter.open().get()
        AppStarter.run(5_000)
        assertEquals(text.toString(), R.id.dashboardFragment, destination)
        assertTrue(text.toString(), text.containsAll(listOf("Terms of use", "Privacy policy")))
        // The main scan button opens the antivirus, after the policy as its card does.
        var scan: View = find(activity.window.decorView, "Main scan")!!
        while (!scan.hasOnClickListeners()) scan = scan.parent as View
        scan.performClick()
        AppStarter.run(1_000)
        agreePolicy()
        assertEquals(text.toString(), R.id.antivirusFragment, destination)
    }

    @Test
    fun dashboardBadgesTheProblemsTheServiceRecorded() {
        // After boot the notification service pushes on the charger and the battery, then on a new app, before the
        // app's first start.
        val app = RuntimeEnvironment.getApplication()
        grantAccess()
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AppStarter.start()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        ShadowLooper.idleMainLooper()
        Robolectric.buildService(NotificationService::class.java, Shadows.shadowOf(app).nextStartedService).create().startCommand(0, 1)
        for (action in listOf(Intent.ACTION_POWER_CONNECTED, Intent.ACTION_POWER_DISCONNECTED, Intent.ACTION_BATTERY_LOW)) app.sendBroadcast(Intent(action))
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.added")))
        ShadowLooper.idleMainLooper()
        activity = AppStarter.open().get()
        activity.findViewById<View>(R.id.policyCheckBox)!!.performClick()
        activity.findViewById<View>(R.id.continueIntro)!!.performClick()
        AppStarter.run(5_000)
        for (title in listOf("Battery Info", "Antivirus")) assertEquals(title, listOf(title, "1"), cardText(title).take(2))
        // A card with no recorded problem has no badge.
        val wifi = cardText("Wi-Fi Info")
        assertTrue(wifi.toString(), wifi.isNotEmpty() && "1" !in wifi)
    }

    /** The visible texts of the dashboard card titled [title], the list scrolled to it. */
    private fun cardText(title: String): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.dashboardRecycler)!!
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            AppStarter.run(300)
            val card = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { find(it, title) != null }
            if (card != null) return AppStarter.visibleText(card)
        }
        return emptyList()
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
    fun batteryInfoShowsTheBattery() {
        openDashboard()
        openCard("Battery Info")
        assertEquals(text.toString(), R.id.infoBatteryFragment, destination)
        // The screen and section the exit event logs when the app is left here.
        val model = (activity as MainActivity).viewModel
        assertEquals(listOf("Battery", "BATTERY_INFO"), listOf(model.analyticsLiveData.value, model.labelLiveData.value))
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
