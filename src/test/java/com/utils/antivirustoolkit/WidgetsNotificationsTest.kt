package com.utils.antivirustoolkit

import android.app.AlarmManager
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.BatteryManager
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.utils.antivirustoolkit.ui.notifications.NotificationService
import com.utils.antivirustoolkit.widgets.BatteryWidget
import com.utils.antivirustoolkit.widgets.CpuAppWidget
import com.utils.antivirustoolkit.widgets.WifiWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTrafficStats

/** The battery, Wi-Fi and CPU home-screen widgets as a launcher places them, and the pinned notification the app posts after boot. */
@RunWith(RobolectricTestRunner::class)
class WidgetsNotificationsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The system's sticky battery broadcast: [level] of 100, 31.5 ℃, 4.12 V, discharging. */
    private fun battery(level: Int) = app.sendStickyBroadcast(
        Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, level)
            .putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
            .putExtra(BatteryManager.EXTRA_VOLTAGE, 4120)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
    )

    @Test
    fun batteryWidgetShowsTheBatteryAndFollowsIt() {
        battery(42)
        val widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app))
        // Two widgets placed at once: one update carries both ids.
        val (id, second) = widgets.createWidgets(BatteryWidget::class.java, R.layout.widget_battery, 2).toList()
        ShadowLooper.idleMainLooper()
        val view = widgets.getViewFor(id)
        fun text(viewId: Int, widget: View = view) = widget.findViewById<TextView>(viewId)!!.text.toString()
        assertEquals("42%", text(R.id.percentage))
        assertEquals("%.1f".format(4.12f) + "V", text(R.id.voltage))
        assertEquals("%.1f".format(31.5f) + "℃", text(R.id.temperature))
        assertEquals("42%", text(R.id.percentage, widgets.getViewFor(second)))

        // The next battery broadcast reaches the placed widgets without a launcher update.
        battery(17)
        ShadowLooper.idleMainLooper()
        assertEquals("17%", text(R.id.percentage))
        assertEquals("17%", text(R.id.percentage, widgets.getViewFor(second)))

        // The 5-second refreshes, each to a new provider as the system makes one per broadcast, add no battery
        // receiver (Android allows an app 1000).
        fun receivers() = Shadows.shadowOf(app).registeredReceivers
            .filter { it.intentFilter.hasAction(Intent.ACTION_BATTERY_CHANGED) }.map { it.broadcastReceiver }.distinct().size
        val listening = receivers()
        val refresh = refreshBroadcast()
        repeat(3) { BatteryWidget().onReceive(app, refresh) }
        assertEquals(listening, receivers())
    }

    /** The broadcast of the widgets' next refresh alarm, which the system hands to a new provider. */
    private fun refreshBroadcast() =
        Shadows.shadowOf(Shadows.shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!.operation).savedIntent

    @Test
    fun wifiWidgetShowsTheTrafficPerSecond() {
        ShadowTrafficStats.setTotalRxBytes(100_000_000)
        ShadowTrafficStats.setTotalTxBytes(10_000_000)
        val widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(WifiWidget::class.java, R.layout.widget_traffic)
        ShadowLooper.idleMainLooper()
        // 5 MiB received and 1 MiB sent by the widget's next refresh, 5 s later: 8 and 1.6 megabits a second.
        ShadowTrafficStats.setTotalRxBytes(100_000_000 + 5 * 1_048_576)
        ShadowTrafficStats.setTotalTxBytes(10_000_000 + 1_048_576)
        WifiWidget().onReceive(app, refreshBroadcast())
        ShadowLooper.idleMainLooper()
        val view = widgets.getViewFor(id)
        assertEquals("8.0", view.findViewById<TextView>(R.id.speedDownload)!!.text.toString())
        assertEquals("1.6", view.findViewById<TextView>(R.id.speedUpload)!!.text.toString())
    }

    @Test
    fun cpuWidgetShowsTheCores() {
        val widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(CpuAppWidget::class.java, R.layout.widget_cpu)
        ShadowLooper.idleMainLooper()
        val view = widgets.getViewFor(id)
        // Rows for cores the device does not have are hidden.
        val cores = Runtime.getRuntime().availableProcessors()
        for ((row, core) in listOf(R.id.cpuC5 to 5, R.id.cpuC6 to 6, R.id.cpuC7 to 7, R.id.cpuC8 to 8)) {
            assertEquals(if (cores < core) View.GONE else View.VISIBLE, view.findViewById<View>(row)!!.visibility)
        }
        // Each core's bar is scaled to 100 and the total load is a percentage.
        assertEquals(100, view.findViewById<ProgressBar>(R.id.cpu1)!!.max)
        assertTrue(view.findViewById<TextView>(R.id.percentage)!!.text.matches(Regex("\\d+%")))
    }

    /** Boot as on a phone with none of the messengers the media reminder picks from: the service the receiver starts. */
    private fun boot(): NotificationService {
        val started = AppStarter.boot()
        assertEquals(NotificationService::class.java.name, started.component?.className)

        // The system creates and starts the service the receiver asked for, and may start it again; each start
        // schedules one of the delayed pushes, the media reminder among them.
        val controller = Robolectric.buildService(NotificationService::class.java, started).create()
        for (id in 1..50) controller.startCommand(0, id)
        ShadowLooper.idleMainLooper()
        return controller.get()
    }

    @Test
    fun bootStartsThePinnedNotification() {
        val service = boot()
        val notification = Shadows.shadowOf(service).lastForegroundNotification
        assertNotNull(notification)
        assertEquals(notification, Shadows.shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(5))
        assertEquals("av_toolkit", notification.channelId)

        // The quick actions open the app's screens.
        val pinned = notification.contentView.apply(app, FrameLayout(app))
        for ((button, action) in listOf(R.id.btn_av to "ANTIVIRUS", R.id.btn_clean to "JUNK", R.id.btn_monitor to "APP_MONITORING", R.id.btn_sensors to "SENSORS_CALIBRATION")) {
            pinned.findViewById<View>(button)!!.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(action, Shadows.shadowOf(app).nextStartedActivity.action)
        }
    }

    @Test
    fun chargerPushShowsItsOwnTitle() {
        boot()
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        ShadowLooper.idleMainLooper()
        val push = Shadows.shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single { it.channelId == "av_toolkit_n" }
        val view = push.contentView.apply(app, FrameLayout(app))
        assertEquals("Charger connected", view.findViewById<TextView>(R.id.notification_title)!!.text.toString())
    }
}
