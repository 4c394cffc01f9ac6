package com.utils.antivirustoolkit

import android.app.Activity
import android.app.AppOpsManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Process
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import cloudscan.CloudScanServer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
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
        activity.findViewById<View>(R.id.continueCalibration)!!.performClick()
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
                R.id.calibrationCompassFragment -> send(Sensor.TYPE_ORIENTATION, 600, 0f, 105f, 88.3f, 61.7f, 31.7f)
                R.id.calibartionLightFragment -> send(Sensor.TYPE_LIGHT, 300, 100f, 10f, 500f, 10f)
                R.id.calibrationProxomityFragment -> send(Sensor.TYPE_PROXIMITY, 1_000, 0f, 0f, 0f)
                R.id.calibrationTouchScreenFragment -> touchWholeScreen()
                R.id.calibrationPixelFragment -> AppStarter.run(31_000)
                R.id.calibrationStepFragment -> send(Sensor.TYPE_STEP_DETECTOR, 100, *FloatArray(10) { 1f })
            }
            AppStarter.run(2_000)
            if (destination == R.id.calibrationSuccessFragment) {
                calibrated += activity.findViewById<TextView>(R.id.title)!!.text.toString()
                activity.findViewById<View>(R.id.continueBtn)!!.performClick()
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

    /** Draws across the whole touch-screen grid; at 100% the sensor is marked calibrated and the test goes on. */
    private fun touchWholeScreen() {
        val view = activity.findViewById<View>(R.id.drawingView)!!
        for ((action, x, y) in listOf(Triple(MotionEvent.ACTION_DOWN, 0f, 0f), Triple(MotionEvent.ACTION_MOVE, view.width.toFloat(), view.height.toFloat()))) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        // The device draws the stroke, which measures how much of the screen it covers.
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        AppStarter.run(1_000)
        assertTrue(text.toString(), "100%" in text)
        // Start marks the touch screen calibrated; the button that shows at 100% goes on.
        activity.findViewById<View>(R.id.startButton)!!.performClick()
        AppStarter.run(1_000)
        activity.findViewById<View>(R.id.skipButton)!!.performClick()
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
