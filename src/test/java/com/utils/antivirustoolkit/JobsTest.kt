package com.utils.antivirustoolkit

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.app.AppOpsManager
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.graphics.Rect
import android.provider.MediaStore
import android.text.format.Formatter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.BatteryManager
import android.os.Build
import android.os.Process
import android.view.MotionEvent
import android.content.Intent
import android.text.Spanned
import android.text.style.URLSpan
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
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.notifications.NotificationService
import com.utils.antivirustoolkit.ui.info_memory.SegmentedProgressBar
import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo
import speedtestserver.SpeedTestServer
import java.net.InetAddress
import java.io.File
import java.net.URLConnection
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowLooper
import java.security.MessageDigest

/** Each job as a user reaches it: the intro agreed to, then the job's card on the dashboard. */
@RunWith(RobolectricTestRunner::class)
class JobsTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var activity: Activity
    private lateinit var controller: ActivityController<out Activity>

    private val destination get() = Navigation.findNavController(activity, R.id.hostContainer).currentDestination?.id

    private val text get() = AppStarter.visibleText(activity.window.decorView)

    /** All-files and usage access granted in the system settings, as the app asks; then the intro's policy box and Continue. */
    private fun openDashboard() {
        grantAccess()
        controller = AppStarter.launch()
        activity = controller.get()
        AppStarter.tap(activity.findViewById<View>(R.id.policyCheckBox)!!)
        AppStarter.tap(activity.findViewById<View>(R.id.continueIntro)!!)
        AppStarter.run(3_000)
        assertEquals(R.id.dashboardFragment, destination)
    }

    /** All-files and usage access as the system settings hold them: [mode] MODE_ALLOWED once granted, MODE_DEFAULT before. */
    private fun grantAccess(mode: Int = AppOpsManager.MODE_ALLOWED) {
        val app = RuntimeEnvironment.getApplication()
        val appOps = Shadows.shadowOf(app.getSystemService(AppOpsManager::class.java))
        appOps.setMode("android:manage_external_storage", Process.myUid(), app.packageName, mode)
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)
    }

    /** Swipes the dashboard's card sheet open and taps the card titled [title]. */
    private fun openCard(title: String) {
        val list = activity.findViewById<RecyclerView>(R.id.dashboardRecycler)!!
        // The cards come from the sections table, which a busy machine may read late.
        waitFor { list.adapter != null }
        swipeUp(list.parent as View)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(list.parent as View).state)
        // Scrolled card by card until the card shows.
        var view: View? = find(list, title)
        var position = 0
        while (view == null && position < list.adapter!!.itemCount) {
            list.scrollToPosition(position++)
            AppStarter.run(300)
            view = find(list, title)
        }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        AppStarter.tap(view!!)
        AppStarter.run(20_000)
    }

    /** The policy dialog that the antivirus card asks on first use: ticked, then OK. */
    private fun agreePolicy() {
        val dialog = ShadowDialog.getLatestDialog()!!
        AppStarter.tap(dialog.findViewById<View>(R.id.policy_agreement)!!)
        AppStarter.tap(dialog.findViewById<View>(R.id.okBtn)!!)
        AppStarter.run(2_000)
    }

    /** A finger's swipe up from the top of [view], sent to its window as a drag of 150 px. */
    private fun swipeUp(view: View) {
        val seen = Rect().also { view.getGlobalVisibleRect(it) }
        val start = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) = view.rootView.dispatchTouchEvent(
            MotionEvent.obtain(start, android.os.SystemClock.uptimeMillis(), action, seen.exactCenterX(), seen.top + 20f - y, 0))
        send(MotionEvent.ACTION_DOWN, 0f)
        for (step in 1..10) {
            AppStarter.run(16)
            send(MotionEvent.ACTION_MOVE, 15f * step)
        }
        send(MotionEvent.ACTION_UP, 150f)
        AppStarter.run(1_000)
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
        AppStarter.tap(activity.findViewById<View>(R.id.policyCheckBox)!!)
        assertTrue(next.isEnabled)
        AppStarter.tap(next)
        AppStarter.run(3_000)
        assertEquals(R.id.dashboardFragment, destination)

        // A second start from the launcher skips the intro.
        activity = AppStarter.open().get()
        AppStarter.run(5_000)
        assertEquals(text.toString(), R.id.dashboardFragment, destination)
        assertTrue(text.toString(), text.containsAll(listOf("Terms of use", "Privacy policy")))
        // Not in demo mode: no banner. The footer's links open their pages.
        assertFalse(activity.findViewById<View>(R.id.container)!!.isShown)
        for ((link, page) in listOf(R.id.termsText to "https://antivirustoolkit.app/terms", R.id.privacyText to "https://antivirustoolkit.app/privacy")) {
            AppStarter.tap(activity.findViewById<View>(link)!!)
            val opened = Shadows.shadowOf(activity).nextStartedActivity
            assertEquals(listOf(Intent.ACTION_VIEW, page), listOf(opened?.action, opened?.dataString))
        }
        // The main scan button opens the antivirus, after the policy as its card does.
        var scan: View = find(activity.window.decorView, "Main scan")!!
        while (!scan.hasOnClickListeners()) scan = scan.parent as View
        AppStarter.tap(scan)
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
        Robolectric.buildService(NotificationService::class.java, AppStarter.boot()).create().startCommand(0, 1)
        for (action in listOf(Intent.ACTION_POWER_CONNECTED, Intent.ACTION_POWER_DISCONNECTED, Intent.ACTION_BATTERY_LOW)) app.sendBroadcast(Intent(action))
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.added")))
        ShadowLooper.idleMainLooper()
        activity = AppStarter.open().get()
        AppStarter.tap(activity.findViewById<View>(R.id.policyCheckBox)!!)
        AppStarter.tap(activity.findViewById<View>(R.id.continueIntro)!!)
        AppStarter.run(5_000)
        for (title in listOf("Battery Info", "Antivirus")) assertEquals(title, listOf(title, "1"), cardText(title).take(2))
        // A card with no recorded problem has no badge.
        val wifi = cardText("Wi-Fi Info")
        assertTrue(wifi.toString(), wifi.isNotEmpty() && "1" !in wifi)
    }

    @Test
    fun demoModeLeadsThroughThePermissionScreensToTheDashboard() {
        // A fresh install: all-files and usage access not granted yet.
        grantAccess(AppOpsManager.MODE_DEFAULT)
        val app = AppStarter.launch()
        activity = app.get()
        AppStarter.tap(activity.findViewById<View>(R.id.policyCheckBox)!!)
        AppStarter.tap(activity.findViewById<View>(R.id.continueIntro)!!)
        AppStarter.run(3_000)
        // Demo mode: the intro leads to the permission intro; Skip opens the dashboard, after the policy, with its banner.
        assertEquals(text.toString(), R.id.permissionIntroFragment, destination)
        AppStarter.tap(activity.findViewById<View>(R.id.skipButton)!!)
        AppStarter.run(3_000)
        agreePolicy()
        assertEquals(text.toString(), R.id.dashboardFragment, destination)
        AppStarter.tap(activity.findViewById<View>(R.id.container)!!)
        AppStarter.run(2_000)
        // The banner leads back to the permission intro; its permission block opens the request screen.
        assertEquals(text.toString(), R.id.permissionIntroFragment, destination)
        AppStarter.tap(activity.findViewById<View>(R.id.permissionBlock)!!)
        AppStarter.run(2_000)
        assertEquals(text.toString(), R.id.permissionRequestFragment, destination)
        assertTrue(text.toString(), "2 permissions required" in text)
        // The storage row's Open settings opens the system's all-files access screen; the user grants access there.
        tap("Open settings")
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Shadows.shadowOf(activity).nextStartedActivity?.action)
        app.pause().stop()
        grantAccess()
        app.restart().resume()
        AppStarter.run(2_000)
        // Back in the app, the request screen returns to the permission intro, whose Continue now opens the dashboard.
        assertEquals(text.toString(), R.id.permissionIntroFragment, destination)
        AppStarter.tap(activity.findViewById<View>(R.id.actionBlock)!!)
        AppStarter.run(3_000)
        assertEquals(text.toString(), R.id.dashboardFragment, destination)
        assertFalse(activity.findViewById<View>(R.id.container)!!.isShown)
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
        // Copy and Share hand on the listed rows, a "name: value" line each.
        val rows = copied(activity.findViewById(R.id.copyBtn)!!)
        assertTrue(rows, "Model: ${Build.MODEL}" in rows.lines())
        assertEquals(rows, shared(activity.findViewById(R.id.shareBtn)!!))
        // A recommendation card's Open goes to the card's section.
        val card = find(activity.findViewById(R.id.recommendationView)!!, "Device Memory")!!.parent.parent as View
        AppStarter.tap(card.findViewById(R.id.actionButton)!!)
        AppStarter.run(20_000)
        assertEquals(text.toString(), R.id.infoMemoryFragment, destination)
    }

    /** The text that a tap on [copy] puts on the clipboard. */
    private fun copied(copy: View): String {
        AppStarter.tap(copy)
        return activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
    }

    /** The text that a tap on [share] hands to the chooser it starts. */
    private fun shared(share: View): String {
        AppStarter.tap(share)
        val chooser = Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun appMonitoringListsFiltersAndOpensTheApps() {
        install("com.example.snap", "Snap Camera", listOf(Manifest.permission.CAMERA, Manifest.permission.INTERNET))
        install("com.example.atlas", "Atlas Maps", listOf(Manifest.permission.ACCESS_FINE_LOCATION), listOf(Manifest.permission.READ_CONTACTS))
        // A device has an icon for every installed package, the app's own too.
        val app = RuntimeEnvironment.getApplication()
        Shadows.shadowOf(app.packageManager).setApplicationIcon(app.packageName, ColorDrawable(Color.GRAY))
        openDashboard()
        openCard("App Monitoring")
        assertEquals(text.toString(), R.id.appsMonitoringFragment, destination)
        assertTrue(text.toString(), appRow("Snap Camera") != null && appRow("Atlas Maps") != null)
        // The permission filter: CAMERA ticked, then Apply.
        AppStarter.tap(activity.findViewById<View>(R.id.horizontalScroll)!!)
        AppStarter.run(1_000)
        val sheet = ShadowDialog.getLatestDialog()!!.window!!.decorView
        var row = find(sheet, "CAMERA")
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        AppStarter.tap(row!!)
        AppStarter.tap(sheet.findViewById<View>(R.id.applyButton)!!)
        AppStarter.run(1_000)
        assertTrue(text.toString(), appRow("Atlas Maps") == null)
        // Clearing the filter lists every app again.
        AppStarter.tap(activity.findViewById<View>(R.id.clearSort)!!)
        AppStarter.run(1_000)
        assertTrue(text.toString(), appRow("Atlas Maps") != null)
        // The row opens that app's details.
        AppStarter.tap(appRow("Snap Camera")!!)
        AppStarter.run(2_000)
        assertEquals(text.toString(), R.id.appsMonitoringDetailsFragment, destination)
        assertTrue(text.toString(), "Snap Camera" in text)
        // Its buttons open the system's settings of the app, the share sheet, the uninstaller and the app itself.
        val started = Shadows.shadowOf(activity)
        for ((button, action) in listOf("Settings" to Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "Share" to Intent.ACTION_CHOOSER, "Uninstall" to Intent.ACTION_DELETE)) {
            tap(button)
            assertEquals(button, action, started.nextStartedActivity?.action)
        }
        AppStarter.tap(activity.findViewById<View>(R.id.backBtn)!!)
        assertEquals("com.example.snap/.Main", started.nextStartedActivity?.component?.flattenToShortString())
    }

    /** The apps list's row of the app named [name], scrolled to; null when no row has it. */
    private fun appRow(name: String): View? {
        val list = activity.findViewById<RecyclerView>(R.id.appsRecycler)!!
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            AppStarter.run(300)
            var view = find(list, name)
            while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
            if (view != null) return view
        }
        return null
    }

    /** An installed app that asks [granted] and [denied] permissions, with the icon and the launcher entry a device has for it. */
    private fun install(pkg: String, label: String, granted: List<String> = emptyList(), denied: List<String> = emptyList(), apk: File? = null) {
        val pm = Shadows.shadowOf(RuntimeEnvironment.getApplication().packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            requestedPermissions = (granted + denied).toTypedArray()
            requestedPermissionsFlags = IntArray(granted.size) { PackageInfo.REQUESTED_PERMISSION_GRANTED } + IntArray(denied.size)
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label; sourceDir = apk?.path; publicSourceDir = apk?.path }
        })
        pm.setApplicationIcon(pkg, ColorDrawable(Color.BLUE))
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" } })
    }

    @Test
    fun aboutOpensDataSettingsAndTheAppsPolicy() {
        openDashboard()
        openCard("About")
        assertEquals(text.toString(), R.id.aboutFragment, destination)
        tap("Data settings")
        assertEquals(text.toString(), R.id.aboutDataSettingsFragment, destination)
        AppStarter.tap(activity.findViewById<View>(R.id.backBtn)!!)
        AppStarter.run(1_000)
        assertEquals(text.toString(), R.id.aboutFragment, destination)
        // The policy row opens the app's own policy screen with the policy's text; its back button returns to About.
        tap("Privacy policy")
        assertEquals(text.toString(), R.id.policyFragment, destination)
        assertTrue(text.toString(), text.any { "What the app reads" in it })
        AppStarter.tap(activity.findViewById<View>(R.id.backBtn)!!)
        AppStarter.run(1_000)
        assertEquals(text.toString(), R.id.aboutFragment, destination)
    }

    @Test
    fun sensorsCalibrationRunsEveryStepToTheEnd() {
        // A device with the sensors the calibration screens listen to; the test moves the device as the user would.
        val manager = Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java))
        val sensors = listOf(
            Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_LINEAR_ACCELERATION, Sensor.TYPE_GRAVITY, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_MAGNETIC_FIELD,
            @Suppress("DEPRECATION") Sensor.TYPE_ORIENTATION, Sensor.TYPE_LIGHT, Sensor.TYPE_PROXIMITY, Sensor.TYPE_STEP_DETECTOR, Sensor.TYPE_STEP_COUNTER
        ).associateWith { ShadowSensor.newInstance(it).also(manager::addSensor) }
        fun send(type: Int, gap: Long, vararg readings: Float) = readings.forEach {
            manager.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors[type], floatArrayOf(it, it, it)).build())
            // Readings come [gap] ms apart on the device clock and the wall clock, which the screens also read.
            AppStarter.run(gap)
            Thread.sleep(gap)
        }
        openDashboard()
        // The dashboard writes a row for each of the device's sensors, and its cards follow.
        AppStarter.run(5_000)
        openCard("Sensors Calibration")
        assertEquals(text.toString(), R.id.sensorCalibrationFragment, destination)
        AppStarter.tap(activity.findViewById<View>(R.id.continueCalibration)!!)
        AppStarter.run(2_000)
        val steps = ArrayList<Int>()
        val calibrated = ArrayList<String>()
        while (destination != R.id.successLastFragment && steps.size < 10) {
            steps += destination!!
            when (destination) {
                // Shakes, readings that turn, cover and uncover, and steps: each screen's own goal.
                R.id.calibrationAccelerometerFragment -> send(Sensor.TYPE_LINEAR_ACCELERATION, 400, *FloatArray(13) { 4f })
                R.id.calibrationGyroscopeFragment -> send(Sensor.TYPE_GRAVITY, 100, *FloatArray(11) { 0.1f }, 3f, -3f)
                @Suppress("DEPRECATION")
                R.id.calibrationCompassFragment -> send(Sensor.TYPE_ORIENTATION, 600, 0f, 315f, 265f, 185f, 95f)
                R.id.calibartionLightFragment -> send(Sensor.TYPE_LIGHT, 300, 100f, 10f, 500f, 10f)
                R.id.calibrationProxomityFragment -> send(Sensor.TYPE_PROXIMITY, 1_000, 0f, 0f, 0f)
                R.id.calibrationTouchScreenFragment -> touchWholeScreen()
                R.id.calibrationPixelFragment -> AppStarter.run(31_000)
                R.id.calibrationStepFragment -> send(Sensor.TYPE_STEP_DETECTOR, 100, *FloatArray(10) { 1f })
            }
            AppStarter.run(2_000)
            if (destination == R.id.calibrationSuccessFragment) {
                calibrated += activity.findViewById<TextView>(R.id.title)!!.text.toString()
                AppStarter.tap(activity.findViewById<View>(R.id.continueBtn)!!)
                AppStarter.run(2_000)
            }
        }
        val names = listOf("Accelerometer", "Gyroscope", "Compass", "Light sensor", "Proximity sensor", "Touch screen", "Screen pixels", "Step counter")
        val screens = listOf(
            R.id.calibrationAccelerometerFragment, R.id.calibrationGyroscopeFragment, R.id.calibrationCompassFragment, R.id.calibartionLightFragment,
            R.id.calibrationProxomityFragment, R.id.calibrationTouchScreenFragment, R.id.calibrationPixelFragment, R.id.calibrationStepFragment
        )
        assertEquals(screens.map(activity.resources::getResourceEntryName), steps.map(activity.resources::getResourceEntryName))
        assertEquals(names.dropLast(1), calibrated)
        assertEquals(text.toString(), R.id.successLastFragment, destination)
        assertTrue(text.toString(), text.containsAll(names))
    }

    /**
     * Draws across the whole touch-screen grid, as a finger does: a stroke through the window from one corner of the
     * drawing view to the other; at 100% the sensor is marked calibrated and the test goes on.
     */
    private fun touchWholeScreen() {
        val view = activity.findViewById<View>(R.id.drawingView)!!
        val (left, top) = IntArray(2).also(view::getLocationInWindow).map { it.toFloat() }
        val (right, bottom) = listOf(left + view.width - 1, top + view.height - 1)
        for ((action, x, y) in listOf(Triple(MotionEvent.ACTION_DOWN, left, top), Triple(MotionEvent.ACTION_MOVE, right, bottom), Triple(MotionEvent.ACTION_UP, right, bottom))) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        // The device draws the stroke, which measures how much of the screen it covers.
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        AppStarter.run(1_000)
        assertTrue(text.toString(), "100%" in text)
        // End (Save) marks the touch screen calibrated; Start (Continue), which shows at 100%, goes on.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.startButton)!!.visibility)
        AppStarter.tap(activity.findViewById<View>(R.id.endButton)!!)
        AppStarter.run(1_000)
        AppStarter.tap(activity.findViewById<View>(R.id.startButton)!!)
    }

    @Test
    fun sensorsCalibrationLeavesOutSensorsTheDeviceLacks() {
        // A gyroscope without the gravity sensor that the gyroscope screen listens to, and no light or step sensor.
        val manager = Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java))
        for (type in listOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_LINEAR_ACCELERATION, Sensor.TYPE_GYROSCOPE)) manager.addSensor(ShadowSensor.newInstance(type))
        openDashboard()
        AppStarter.run(5_000)
        openCard("Sensors Calibration")
        assertEquals(text.toString(), listOf("Accelerometer", "Touch screen", "Screen pixels"), text.takeWhile { it != "Continue calibration" })
        // A row calibrates its sensor alone; the accelerometer's Next, live after a shake, goes on without waiting for the rest.
        tap("Accelerometer")
        assertEquals(R.id.calibrationAccelerometerFragment, destination)
        val sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)!!
        manager.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION), floatArrayOf(4f, 4f, 4f)).build())
        AppStarter.run(500)
        AppStarter.tap(activity.findViewById<View>(R.id.nextButton)!!)
        AppStarter.run(2_000)
        assertEquals(R.id.calibrationSuccessFragment, destination)
    }

    @Test
    fun sensorsCalibrationSkipsGoOnToTheNextStep() {
        val manager = Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java))
        @Suppress("DEPRECATION")
        for (type in listOf(Sensor.TYPE_GRAVITY, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ORIENTATION, Sensor.TYPE_LIGHT)) {
            manager.addSensor(ShadowSensor.newInstance(type))
        }
        openDashboard()
        AppStarter.run(5_000)
        openCard("Sensors Calibration")
        AppStarter.tap(activity.findViewById<View>(R.id.continueCalibration)!!)
        AppStarter.run(2_000)
        // Each step's Skip (the compass's Calibrate) leads straight to the next step, and the last to the end.
        val steps = ArrayList<String>()
        while (destination != R.id.successLastFragment && steps.size < 8) {
            steps += activity.resources.getResourceEntryName(destination!!)
            AppStarter.tap(activity.findViewById<View>(R.id.skipButton)!!)
            AppStarter.run(2_000)
        }
        assertEquals(listOf("calibrationGyroscopeFragment", "calibrationCompassFragment", "calibartionLightFragment",
            "calibrationTouchScreenFragment", "calibrationPixelFragment"), steps)
        // Done ends the first calibration on the dashboard; the list then offers Calibrate for the sensors still pending.
        AppStarter.tap(activity.findViewById<View>(R.id.secondaryButton)!!)
        AppStarter.run(2_000)
        assertEquals(R.id.dashboardFragment, destination)
        openCard("Sensors Calibration")
        AppStarter.tap(activity.findViewById<View>(R.id.skipButton)!!)
        AppStarter.run(2_000)
        assertEquals(R.id.calibrationGyroscopeFragment, destination)
    }

    @Test
    fun exitDialogOnBackOpensTheSectionWithAProblem() {
        // A first start: the sensors are not calibrated yet, the one section with something left to do.
        openDashboard()
        AppStarter.run(5_000)
        // The remote config's exit_dialog_enabled, as RemoteConfigListener sets it; its server isn't reachable here.
        (activity as MainActivity).viewModel.paused = true
        activity.onBackPressed()
        AppStarter.run(1_000)
        // Back on the dashboard asks first, suggesting that section; the dialog's action opens it.
        val dialog = ShadowDialog.getLatestDialog()!!
        val shown = AppStarter.visibleText(dialog.window!!.decorView)
        assertTrue(shown.toString(), dialog.isShowing && "Leave the sensor calibration?" == shown.first())
        AppStarter.tap(find(dialog.window!!.decorView, "Finish calibration")!!)
        AppStarter.run(2_000)
        assertFalse(dialog.isShowing)
        assertEquals(text.toString(), R.id.sensorCalibrationFragment, destination)
    }

    /** A device without sensors: the first calibration's touch-screen and pixel steps skipped, then Done on its last screen. */
    private fun finishFirstCalibration() {
        openCard("Sensors Calibration")
        AppStarter.tap(activity.findViewById<View>(R.id.continueCalibration)!!)
        AppStarter.run(2_000)
        while (destination == R.id.calibrationTouchScreenFragment || destination == R.id.calibrationPixelFragment) {
            AppStarter.tap(activity.findViewById<View>(R.id.skipButton)!!)
            AppStarter.run(2_000)
        }
        AppStarter.tap(activity.findViewById<View>(R.id.secondaryButton)!!)
        AppStarter.run(2_000)
    }

    /** The dashboard shown a second time, after About, and the rate dialog it offers then. */
    private fun rateDialog(): Dialog {
        openCard("About")
        AppStarter.tap(activity.findViewById<View>(R.id.backBtn)!!)
        AppStarter.run(2_000)
        assertEquals(text.toString(), R.id.dashboardFragment, destination)
        return ShadowDialog.getLatestDialog()!!.also { assertTrue(it.isShowing) }
    }

    @Test
    fun rateDialogAfterTheFirstCalibrationOpensTheStoreForFiveStars() {
        openDashboard()
        finishFirstCalibration()
        val dialog = rateDialog()
        val rate = dialog.findViewById<View>(R.id.rateUsBtn)!!
        // Rate us does nothing until a star is touched; the fifth star, then Rate us, opens the app's store page.
        AppStarter.tap(rate)
        assertTrue(dialog.isShowing)
        AppStarter.tap(dialog.findViewById(R.id.ratingBar)!!, across = 0.9f)
        AppStarter.tap(rate)
        assertEquals(Uri.parse(activity.getString(R.string.market_link) + activity.packageName), Shadows.shadowOf(activity).nextStartedActivity.data)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun rateDialogClosesAndSendsALowRatingByMail() {
        openDashboard()
        finishFirstCalibration()
        val closed = rateDialog()
        AppStarter.tap(closed.findViewById(R.id.closeBtn)!!)
        assertFalse(closed.isShowing)
        // Opened again (a later start waits for the splash's interstitial), the app offers it again on its second
        // dashboard; two stars, then Rate us, go to an e-mail.
        controller = AppStarter.open()
        activity = controller.get()
        AppStarter.run(15_000)
        val dialog = rateDialog()
        AppStarter.tap(dialog.findViewById(R.id.ratingBar)!!, across = 0.3f)
        AppStarter.tap(dialog.findViewById(R.id.rateUsBtn)!!)
        val chooser = Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf(activity.getString(R.string.feedback_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("mailto:", mail.selector!!.data.toString())
    }

    @Test
    fun deviceMemoryShowsTheStorage() {
        // 6 GB of RAM with 1.5 GB free; 128 GB of data storage with 48 GB free, in 4 kB blocks.
        val app = RuntimeEnvironment.getApplication()
        Shadows.shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply {
            totalMem = 6L shl 30; availMem = 3L shl 29; threshold = 1L shl 29
        })
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 32 shl 20, 12 shl 20, 12 shl 20)
        openDashboard()
        openCard("Device Memory")
        assertEquals(text.toString(), R.id.infoMemoryFragment, destination)
        // RAM: used share, free, used, total and threshold; then storage: used share, free, used and total.
        for (shown in listOf("75%", "1.5 GB", "4.5 GB", "6 GB", "512 MB", "48 GB", "80 GB", "128 GB")) {
            assertTrue(shown + text, (find(activity.window.decorView, shown)?.height ?: 0) > 0)
        }
        // The storage share sits below the 470 dp screen, which scrolls to it.
        val share = activity.findViewById<TextView>(R.id.storagePercentage)!!
        assertEquals("62%", share.text.toString())
        // The ring's segments are shares of the 128 GB: the 80 GB used (nearly all "other" here) and the 48 GB free close it.
        val shares = activity.findViewById<SegmentedProgressBar>(R.id.storageProgressBar)!!.contexts.map { it.percentage }
        assertEquals(shares.toString(), 1f, shares.sum(), 0.01f)
        assertEquals(shares.toString(), listOf(0.625f, 0.375f), shares.takeLast(2))
        assertFalse(share.getGlobalVisibleRect(Rect()))
        share.requestRectangleOnScreen(Rect(0, 0, share.width, share.height), true)
        AppStarter.run(300)
        assertTrue(share.getGlobalVisibleRect(Rect()))
        AppStarter.tap(activity.findViewById(R.id.backBtn)!!)
        assertEquals(R.id.dashboardFragment, destination)
    }

    @Test
    fun fileManagerDeletesTheSelectedFile() {
        val details = openImages()
        assertEquals(listOf("beach.jpg", "cat.png", "dog.jpg"), names(details).sorted())
        select(details, "cat.png")
        // The delete button, which the binding names filterButton; then the sheet's confirm.
        AppStarter.tap(details.binding.filterButton)
        AppStarter.run(1_000)
        val confirm = details.childFragmentManager.findFragmentByTag("TAG") as DialogFragment
        AppStarter.tap(confirm.requireDialog().findViewById<View>(R.id.positiveButton)!!)
        waitFor { names(details).size == 2 }
        assertFalse(File(folder.root, "cat.png").exists())
        assertTrue(File(folder.root, "beach.jpg").exists() && File(folder.root, "dog.jpg").exists())
        assertEquals(listOf("beach.jpg", "dog.jpg"), names(details).sorted())
        // Back to the categories and into Images again: the list is the files left.
        AppStarter.tap(details.binding.navButton)
        AppStarter.run(2_000)
        assertEquals(listOf("beach.jpg", "dog.jpg"), names(openImagesCell(2)).sorted())
    }

    @Test
    fun fileManagerSearchesSortsOpensAndShares() {
        val details = openImages()
        // Search: a query narrows the list, an empty one gives it back whole.
        AppStarter.tap(details.binding.searchView)
        details.binding.searchView.setQuery("CAT", false)
        AppStarter.run(500)
        assertEquals(listOf("cat.png"), names(details))
        details.binding.searchView.setQuery("", false)
        AppStarter.run(500)
        assertEquals(3, names(details).size)
        details.binding.searchView.isIconified = true
        AppStarter.run(500)
        // The folder row's sheet: the one folder ticked and applied, the row counts it and the list keeps its files.
        AppStarter.tap(details.binding.itemsContainer)
        AppStarter.run(1_000)
        val folders = details.childFragmentManager.findFragmentByTag("SortByFragment") as app.filter.FolderFilterDialog
        tap(folders.requireDialog().window!!.decorView, folders.folders!!.single())
        AppStarter.tap(folders.binding.applyButton)
        AppStarter.run(1_000)
        assertEquals("1", details.binding.titleView.text.toString())
        assertEquals(3, names(details).size)
        // Sort by size, largest first, from the sort sheet.
        AppStarter.tap(details.binding.bottomBar)
        AppStarter.run(1_000)
        val sort = details.childFragmentManager.findFragmentByTag("SortByFragment") as DialogFragment
        tap(sort.requireDialog().window!!.decorView, activity.getString(R.string.files_sort_size_max_min))
        AppStarter.tap(sort.requireDialog().findViewById<View>(R.id.applyButton)!!)
        AppStarter.run(1_000)
        assertEquals(listOf("beach.jpg", "dog.jpg", "cat.png"), names(details))
        // A tap on a row, with nothing selected, opens the file.
        AppStarter.tap(row(details, "cat.png"))
        AppStarter.run(1_000)
        @Suppress("DEPRECATION")
        val view = Shadows.shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(File(folder.root, "cat.png").path, view.getStringExtra("real_file_path_2"))
        // Share: a chooser around ACTION_SEND carrying the selected file.
        select(details, "dog.jpg")
        // The share button, which the binding names scanButton.
        AppStarter.tap(details.binding.scanButton)
        AppStarter.run(2_000)
        val chooser = Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("dog.jpg", uri.lastPathSegment)
        // Copy path, which the binding names refreshButton: the clipboard holds the selected file's path.
        assertEquals(File(folder.root, "dog.jpg").path, copied(details.binding.refreshButton))
        // The system makes the screen again, as after a dark-mode switch, while the sort sheet is open: the sheet closes.
        AppStarter.tap(details.binding.bottomBar)
        AppStarter.run(1_000)
        controller.recreate()
        AppStarter.run(2_000)
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    /** Three images, a text and a song on storage, listed by the device's media provider; then the Images category. */
    private fun openImages(): FileManagerDetailsFragment {
        // Sizes in bytes: the images' order by size is not their order by name.
        val sizes = mapOf("beach.jpg" to 3, "cat.png" to 1, "dog.jpg" to 2, "notes.txt" to 4, "song.mp3" to 5)
        MediaList.files = sizes.map { (name, size) -> folder.newFile(name).apply { writeBytes(ByteArray(size)) } }
        Robolectric.buildContentProvider(MediaList::class.java).create(MediaStore.AUTHORITY)
        openDashboard()
        openCard("File Manager")
        return openImagesCell(3)
    }

    /** The category grid scrolled to the Images cell, which counts [images] files and which the test then taps. */
    private fun openImagesCell(images: Int): FileManagerDetailsFragment {
        val grid = activity.findViewById<RecyclerView>(R.id.sectionRecyclerView)!!
        waitFor { grid.adapter != null }
        var position = 0
        while (find(grid, "Images") == null && position < grid.adapter!!.itemCount) {
            grid.scrollToPosition(position++)
            AppStarter.run(300)
        }
        // The cell counts the category's files.
        assertTrue(text.toString(), "$images items" in text)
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
        AppStarter.tap(row(details, name), holdMillis = 700)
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
        AppStarter.tap(view!!)
        AppStarter.run(3_000)
    }

    @Test
    fun batteryInfoShowsTheBattery() {
        // The system's sticky battery broadcast: 21 of 50, 31.5 ℃, 4.12 V, good health, discharging.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 21).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315).putExtra(BatteryManager.EXTRA_VOLTAGE, 4120)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, 0).putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
        )
        openDashboard()
        openCard("Battery Info")
        assertEquals(text.toString(), R.id.infoBatteryFragment, destination)
        // The level as a percentage of the scale, the temperature in ℃, and the info list's health row.
        activity.findViewById<RecyclerView>(R.id.infoRecycler)!!.scrollToPosition(2)
        AppStarter.run(300)
        for (shown in listOf("42%", "31.5℃", "Good")) assertTrue(text.toString(), (find(activity.window.decorView, shown)?.height ?: 0) > 0)
        // The screen and section the exit event logs when the app is left here.
        val model = (activity as MainActivity).viewModel
        assertEquals(listOf("Battery", "BATTERY_INFO"), listOf(model.analyticsLiveData.value, model.labelLiveData.value))
        // Copy and Share hand on the info rows; the settings button and a feature's switch open their settings.
        val rows = copied(activity.findViewById(R.id.copyBtn)!!)
        assertTrue(rows, "Health: Good" in rows.lines())
        assertEquals(rows, shared(activity.findViewById(R.id.shareBtn)!!))
        AppStarter.tap(activity.findViewById(R.id.openBatterySettingsBtn)!!)
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, Shadows.shadowOf(activity).nextStartedActivity.action)
        AppStarter.tap((find(activity.window.decorView, "GPS")!!.parent as View).findViewById(R.id.switchButton)!!)
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, Shadows.shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun wifiInfoShowsTheNetworkAndMeasuresItsSpeed() {
        connectWifi()
        val server = SpeedTestServer(9096)
        server.start()
        try {
            openDashboard()
            openCard("Wi-Fi Info")
            assertEquals(text.toString(), R.id.infoWifiFragment, destination)
            val address = find(activity.window.decorView, "192.168.1.57")
            assertTrue(text.toString(), address != null && address.height > 0)
            val button = find(activity.window.decorView, "Start speed test") as TextView
            AppStarter.tap(button)
            assertEquals("Stop speed test", button.text.toString())
            // The server list, the ping, then ten seconds of download and ten of upload (the workers' clock is the host's).
            val upload = activity.findViewById<TextView>(R.id.uploadSpeed)!!
            var waited = 0
            while ((upload.text.toString().toDoubleOrNull() ?: 0.0) <= 0.0 && waited++ < 600) pause()
            assertTrue(text.toString(), activity.findViewById<TextView>(R.id.pingValue)!!.text.toString().toInt() >= 0)
            assertTrue(text.toString(), activity.findViewById<TextView>(R.id.downloadSpeed)!!.text.toString().toDouble() > 0.0)
            assertTrue(text.toString(), upload.text.toString().toDouble() > 0.0)
            // The button offers a new test once this one ends, and once one ends for want of its server.
            waitForStart(button)
            server.stop()
            AppStarter.tap(button)
            waitForStart(button)
            // The copy button puts the network's rows on the clipboard.
            assertTrue("IP: 192.168.1.57" in copied(activity.findViewById(R.id.shareBtn)!!).lines())
        } finally {
            server.stop()
        }
    }

    /** Waits until the speed test's [button] offers a new test. */
    private fun waitForStart(button: TextView) {
        var waited = 0
        while (button.text.toString() != "Start speed test" && waited++ < 600) pause()
        assertEquals(text.toString(), "Start speed test", button.text.toString())
    }

    /** A tenth of a second on the device's clock and on the host's, for work timed by either. */
    private fun pause() {
        AppStarter.run(100)
        Thread.sleep(50)
    }

    /** The device on a Wi-Fi network: its address, signal and frequency. */
    private fun connectWifi() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        Shadows.shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        Shadows.shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        val link = LinkProperties().apply { addLinkAddress(LinkAddress(InetAddress.getByName("192.168.1.57"), 24)) }
        Shadows.shadowOf(connectivity).setLinkProperties(network, link)
        val info = ShadowWifiInfo.newInstance()
        Shadows.shadowOf(info).apply { setRssi(-58); setFrequency(5180); setSSID("Home"); setBSSID("a4:2b:b0:12:34:56") }
        Shadows.shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
    }

    @Test
    fun junkCleanerCleansFromThePinnedNotification() {
        openDashboard()
        openCard("Antivirus")
        agreePolicy()
        // Junk on the shared storage, which the device's media provider lists, and a file that is no junk.
        val root = Environment.getExternalStorageDirectory()
        val sizes = mapOf("Download/a.apk" to 300_000, "Download/b.apk" to 120_000, "logs/x.log" to 2_000, "logs/y.log" to 3_000,
            "a.tmp" to 4_000, "b.temp" to 5_000, "anr/traces.txt" to 6_000, "keep.txt" to 7_000)
        MediaList.files = sizes.map { (path, size) -> File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) } }
        val empty = listOf(File(root, "EmptyA"), File(root, "EmptyB/inner")).onEach { it.mkdirs() }
        Robolectric.buildContentProvider(MediaList::class.java).create(ProviderInfo().apply { authority = MediaStore.AUTHORITY })
        // Back on the dashboard, the pinned notification's clean button sends the JUNK action to the open app.
        activity.onBackPressed()
        AppStarter.run(2_000)
        assertEquals(text.toString(), R.id.dashboardFragment, destination)
        AppStarter.send(controller, "JUNK")
        AppStarter.run(5_000)
        assertEquals(text.toString(), R.id.junkFragment, destination)
        fun shown(id: Int) = activity.findViewById<TextView>(id)!!.text.toString()
        fun size(bytes: Long) = Formatter.formatShortFileSize(activity, bytes)
        assertEquals(size(440_000), shown(R.id.junkSize))
        assertEquals(size(420_000), shown(R.id.appSizeText))
        assertEquals(size(9_000), shown(R.id.tempSizeText))
        assertEquals(size(11_000), shown(R.id.logsSizeText))
        // A kind's details list its files; Delete with none checked does nothing, with x.log checked deletes it.
        tap("Logs")
        assertEquals(text.toString(), R.id.junkDetailsFragment, destination)
        tap("Delete")
        assertTrue(text.toString(), "x.log" in text && "y.log" in text && MediaList.files[2].exists())
        tap("Select all")
        tap("y.log")
        tap("Delete")
        assertTrue(text.toString(), "x.log" !in text && "y.log" in text && !MediaList.files[2].exists())
        AppStarter.tap(activity.findViewById<View>(R.id.backButton)!!)
        AppStarter.run(2_000)
        assertEquals(size(9_000), shown(R.id.logsSizeText))
        // Clean removes the rest of the junk, and the success screen lists it.
        tap("Clean")
        AppStarter.run(15_000)
        assertEquals(text.toString(), R.id.junkSuccessFragment, destination)
        assertEquals(listOf("keep.txt"), MediaList.files.filter { it.exists() }.map { it.name })
        assertTrue(empty.none { it.exists() })
        assertTrue(text.toString(), "a.apk (${size(300_000)})" in text && "traces.txt (${size(6_000)})" in text && "x.log" !in text.toString())
        // Done leaves the cleaner; the start screen the notification opened runs its action again, a new scan.
        tap("Done")
        AppStarter.run(20_000)
        assertEquals(text.toString(), R.id.junkFragment, destination)
        assertEquals(size(0), shown(R.id.appSizeText))
    }

    /** The device's media provider (Robolectric has none), listing the files the test made. */
    class MediaList : ContentProvider() {
        companion object { var files = listOf<File>() }
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            MatrixCursor(arrayOf("_id", "mime_type", "_data", "_display_name", "_size", "date_modified")).apply {
                // The one selection the app asks for is "_data= ?", a file by its path.
                files.filter { it.exists() && (selection != "_data= ?" || it.path in args!!) }.forEachIndexed { i, f ->
                    addRow(arrayOf(i + 1, URLConnection.guessContentTypeFromName(f.name) ?: "application/octet-stream", f.path, f.name, f.length(), f.lastModified() / 1000))
                }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** Taps the visible view showing [title] (or the row holding it), then lets the app run. */
    private fun tap(title: String) = tap(activity.window.decorView, title)

    @Test
    fun antivirusQuickScanFlagsTheListedApp() {
        val app = RuntimeEnvironment.getApplication()
        /** Installs the app [name] ("com.example.[name]", labelled [label]) with its own small apk, which it returns. */
        fun installApk(name: String, label: String) = folder.newFile("$name.apk").apply { writeBytes("$name test apk".toByteArray()) }
            .also { install("com.example.$name", label, apk = it) }
        // An installed app whose apk is on the cloud-scan stand-in's signature list as a trojan (801).
        val apk = installApk("flagged", "Flagged App")
        // A second one listed under a verdict id the app has no description for (999): still a threat, as "Unknown".
        val unknown = installApk("unknown", "Unknown App")
        fun key(file: File) = MessageDigest.getInstance("MD5").digest(file.readBytes()).joinToString("") { "%02x".format(it) }
            .let { md5 -> md5.substring(0, 3) + md5.substring(15, 17) + md5.substring(29, 32) }
        val server = CloudScanServer(8087, mapOf(key(apk) to 801, key(unknown) to 999))
        server.start()
        try {
            openDashboard()
            openCard("Antivirus")
            agreePolicy()
            assertEquals(text.toString(), R.id.antivirusFragment, destination)
            // Never scanned: high risk, and the buttons are labelled.
            assertTrue(text.toString(), text.containsAll(listOf("Risk level: high", "Quick scan", "Full scan")))
            // A full scan, cancelled, goes back to the antivirus screen.
            AppStarter.tap(activity.findViewById<View>(R.id.fullScanBtn)!!)
            assertEquals(text.toString(), R.id.antivirusProgressFragment, destination)
            AppStarter.tap(activity.findViewById<View>(R.id.cancelScan)!!)
            AppStarter.run(1_000)
            assertEquals(text.toString(), R.id.antivirusFragment, destination)
            AppStarter.tap(activity.findViewById<View>(R.id.quickScanBtn)!!)
            AppStarter.run(1_000)
            assertEquals(text.toString(), R.id.antivirusProgressFragment, destination)
            // The scan's current step and its percentage each have their own line.
            val step = activity.findViewById<TextView>(R.id.scanProgressTextView)!!.text.toString()
            assertTrue(step, step in activity.resources.getStringArray(R.array.progress_steps_antivirus))
            assertTrue(text.toString(), activity.findViewById<TextView>(R.id.percentText)!!.text.matches(Regex("\\d+%")))
            var waited = 0
            while (destination != R.id.antivirusResultFragment && waited++ < 300) AppStarter.run(1_000)
            AppStarter.run(2_000)
            assertTrue(text.toString(), "Flagged App: Android.Malware.Trojan" in text)
            assertTrue(text.toString(), "Unknown App: Unknown" in text)
            assertTrue(text.toString(), "Threats found: 2" in text)
            AppStarter.tap(activity.findViewById<View>(R.id.doneButton)!!)
            AppStarter.run(2_000)
            assertEquals(R.id.dashboardFragment, destination)
        } finally {
            server.stop()
        }
    }

    @Test
    fun antivirusScanWithoutItsServerEndsOnTheErrorDialog() {
        // No cloud-scan server listens: the client's three tries fail. The last scan was a year ago: high risk.
        com.bumptech.glide.c_2.Y(RuntimeEnvironment.getApplication(), "LAST_AV_SCAN", System.currentTimeMillis() - 365 * 86_400_000L)
        openDashboard()
        openCard("Antivirus")
        agreePolicy()
        assertTrue(text.toString(), "Risk level: high" in text)
        val policy = ShadowDialog.getLatestDialog()
        AppStarter.tap(activity.findViewById<View>(R.id.quickScanBtn)!!)
        var waited = 0
        while (destination != R.id.antivirusFragment && waited++ < 60) AppStarter.run(1_000)
        assertEquals(text.toString(), R.id.antivirusFragment, destination)
        val dialog = ShadowDialog.getLatestDialog()!!
        assertTrue(dialog !== policy && dialog.isShowing)
        assertEquals("Scan failed", dialog.findViewById<TextView>(R.id.title)!!.text.toString())
        AppStarter.tap(dialog.findViewById<View>(R.id.okBtn)!!)
        assertFalse(dialog.isShowing)
    }
}
