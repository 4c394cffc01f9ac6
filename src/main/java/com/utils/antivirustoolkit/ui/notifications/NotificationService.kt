/*
 * Runs as a pinned notification service that listens for device broadcasts, decides whether an
 * event may produce a notification, builds battery notification models and schedules one delayed
 * promotional notification on each start. onCreate registers two ConnectivityReceiver instances
 * through helper: Holder index 0 for power, screen, Wi-Fi and custom push actions, and index 1 for
 * package added and removed. onStartCommand first calls loadSettings, which sets
 * notificationDelay. It then turns that delay from hours into milliseconds and hands it to
 * scheduleNotification. shouldNotify and buildBatteryNotification override
 * PinnedNotificationService and return only a decision or a NotificationModel.
 */
package com.utils.antivirustoolkit.ui.notifications

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.work.Configuration
import app.autostart.NotificationRunnable
import app.autostart.Quintuple
import batterystatus.BatteryInfo
import com.bumptech.glide.c_2
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import app.common.PowerEvent
import app.model.SensorType
import app.net.ConnectivityReceiver
import notification.NotificationModel
import app.notify.Holder
import app.notify.PinnedNotificationService
import java.util.Locale

class NotificationService : PinnedNotificationService() {
    companion object{
        /**
         * Used as the request code of every activity PendingIntent and as the Holder index of the
         * main receiver. Intents with the same action therefore share one PendingIntent, and
         * FLAG_UPDATE_CURRENT overwrites its extras.
         */
        const val ZERO = 0
    }
    var notifier: BatteryInfo? = null
    val entries = mutableMapOf<Any, Any>()
    var actionedEnabled = true
    /**
     * Measured in hours; it stays 4 until loadSettings replaces it.
     */
    var notificationDelay = 4L

    override fun shouldNotify(raw: String): Boolean {
        // Refuses when helper reports the screen off; a null helper does not block, because null
        // == false is false. Also refuses for four hours (14,400,000 ms) after the value c_2.G
        // returns for FIRST_START_TIME.
        if (helper?.screenOn == false || (System.currentTimeMillis() - c_2.G(this, "FIRST_START_TIME", 0L)) < 4 * 60 * 60 * 1000L) {
            return false
        }
        // every event, power or not, goes through the same four-hour throttle
        when (raw) {
            Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REMOVED, "android.net.wifi.supplicant.CONNECTION_CHANGE" -> Unit
        }
        try {
            PowerEvent.valueOf(raw)
        } catch (e: IllegalArgumentException) {
        }
        // The key is built per event, so "last_" plus raw throttles each event on its own. Once
        // more than 14,400,000 ms separate now from the value c_2.E returns, the current time goes
        // to c_2.Y under the same key and the call returns true. A repeat within that window
        // returns false.
        return if ((System.currentTimeMillis() - c_2.E(
                this,
                "last_" + raw
            )) > 4 * 60 * 60 * 1000L
        ) {
            c_2.Y(
                this,
                "last_" + raw,
                System.currentTimeMillis()
            )
            true
        } else {
            false
        }
    }

    @SuppressLint("StringFormatMatches")
    override fun buildBatteryNotification(event: PowerEvent): NotificationModel {
        // The range is inclusive, giving five wordings chosen through the "_type_N" suffix. The
        // number is also kept as the fifth value, so the click intent records which wording was
        // shown.
        val variant = (1..5).random()
        val t = when (event) {
            PowerEvent.TEMPERATURE -> Quintuple(
                getLocalizedString(variant, "notification_battery_overheat_title"),
                getLocalizedString(variant, "notification_battery_overheat_details"),
                getLocalizedString(variant, "notification_battery_overheat_details_short"),
                getLocalizedString(variant, "notification_battery_overheat_action"),
                variant
            )
            PowerEvent.CONNECTED -> Quintuple(
                getLocalizedString(variant, "notification_battery_charging_title"),
                getLocalizedString(variant, "notification_battery_charging_details"),
                getLocalizedString(variant, "notification_battery_charging_details_short"),
                getLocalizedString(variant, "notification_battery_charging_action"),
                variant
            )
            PowerEvent.CONNECTED_DELAYED -> Quintuple(
                getLocalizedString(variant, "notification_battery_delayed_title"),
                getLocalizedString(variant, "notification_battery_delayed_details"),
                getLocalizedString(variant, "notification_battery_delayed_details_short"),
                getLocalizedString(variant, "notification_battery_delayed_action"),
                variant
            )
            PowerEvent.FULL -> {
                Quintuple(
                    getLocalizedString(variant, "notification_battery_full_title"),
                    getLocalizedString(variant, "notification_battery_full_details"),
                    getLocalizedString(variant, "notification_battery_full_details_short"),
                    getLocalizedString(variant, "notification_battery_full_action"),
                    variant
                )
            }
            PowerEvent.DISCONNECTED -> {
                Quintuple(
                    getLocalizedString(variant, "notification_battery_disconnected_title"),
                    getLocalizedString(variant, "notification_battery_disconnected_details"),
                    getLocalizedString(variant, "notification_battery_disconnected_details_short"),
                    getLocalizedString(variant, "notification_battery_disconnected_action"),
                    variant
                )
            }
            else -> Quintuple(
                getLocalizedString(variant, "notification_battery_title"),
                getLocalizedString(variant, "notification_battery_details"),
                getLocalizedString(variant, "notification_battery_details_short"),
                getLocalizedString(variant, "notification_battery_action"),
                variant
            )
        }

        val intent = Intent(this, MainActivity::class.java).apply {
            action = "BATTERY_INFO"
            putExtra("type", "actioned")
            // For example, CONNECTED with variant 3 gives raw "connected_3", built from the enum
            // name in Locale.ROOT lower case plus the variant.
            putExtra("raw", event.toString().lowercase(Locale.ROOT) + "_" + t.fifth)
        }


        // Only FULL and CONNECTED get the green layouts and colour. CONNECTED_DELAYED,
        // DISCONNECTED, TEMPERATURE and any other event use the red ones.
        val layoutCollapsed = if (event == PowerEvent.FULL || event == PowerEvent.CONNECTED)
            R.layout.view_notification_battery else R.layout.view_notification_battery_red
        val layoutExpanded = if (event == PowerEvent.FULL || event == PowerEvent.CONNECTED)
            R.layout.view_notification_battery_expanded else R.layout.view_notification_battery_expanded_red
        val color = if (event == PowerEvent.FULL || event == PowerEvent.CONNECTED)
             R.color.colorStatusGreen else R.color.colorStatusRed

        // The short details fill the collapsed text, the full details become the expanded title,
        // and the fourth value becomes the action label.
        return NotificationModel(
            title = t.first,
            text = t.third,
            intent = intent,
            collapsedLayout = layoutCollapsed,
            expandedLayout = layoutExpanded,
            color = color,
            expandedTitle = t.second,
            action = t.fourth,
        )
    }

    override fun createActivityPendingIntent(intent: Intent): PendingIntent {
        // Apps targeting Android 12 or later must state mutability; FLAG_IMMUTABLE keeps receivers
        // of the intent from altering it.
        return PendingIntent.getActivity(
            this, ZERO, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Returns a random package from R.array.socials whose app is installed, or null when none is
     * found.
     */
    private fun pickSocialPackage(): String? {
        val list = resources.getStringArray(R.array.socials)
        // tried in random order; null when none of them is installed
        for (s in list.toList().shuffled()) {
        // A package that is not installed throws from getApplicationInfo, and the catch yields the
        // package name itself. An installed app whose label equals its package name is therefore
        // also treated as absent.
        val label = try {
            packageManager.getApplicationInfo(s, 0)
                .loadLabel(packageManager).toString()
        } catch (e: Exception) {
            s
        }
        // a label that differs from the package name means the app is installed
        if (label != s) return s
        }
        return null

    }

    /**
     * Looks up key_type_num, for example notification_battery_full_title_type_2. getIdentifier
     * returns ID_NULL (0) when no such string exists, and then the generic battery title is
     * returned instead. A failing getString falls back to the same title.
     */
    private fun getLocalizedString(num: Int, key: String): String {
        val baseKey = key
        val resId = resources.getIdentifier("${baseKey}_type_$num", "string", packageName)

        return try {
            if (resId != Resources.ID_NULL) getString(resId) else getString(R.string.notification_info_battery_title)
        } catch (e: Exception) {
            e.printStackTrace()
            getString(R.string.notification_info_battery_title)
        }
    }

    @Suppress("WrongThread")
    @SuppressLint("MissingPermission")
    private fun loadSettings() {
        val prefs = applicationContext.getSharedPreferences("settings_2", MODE_MULTI_PROCESS)
        actionedEnabled = prefs.getBoolean("notification_actioned_enabled", true)
        // notificationDelay takes what c_2.G returns for "notification_delay", with 4L passed as
        // the default.
        notificationDelay = c_2.G(applicationContext, "notification_delay", 4L)
    }

    /** Re-reads the notification settings after a push is shown, before the next one is scheduled. */
    fun onNotificationShown() = loadSettings()

    private fun logUpdateEvent() {
        if (applicationContext != null) {
            try {
                // The default FirebaseApp is initialised before Firebase.analytics is read. Any
                // failure is printed and swallowed, so the start command goes on.
                FirebaseApp.initializeApp(applicationContext)
                val firebaseAnalytics = Firebase.analytics
                firebaseAnalytics.logEvent("at_restart_update", null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("StringFormatMatches")
    fun scheduleNotification(intervalMillis: Long) {
        // Picks one of eleven values: 0–2 is a sensor prompt (3/11), and 3–4 antivirus, 5–6 junk,
        // 7–8 battery info and 9–10 a social-app prompt get 2/11 each. Every branch does nothing
        // when helper is null.
        when((0..10).random()) {
            in 0..2 -> {
                helper?.let {
                    // A random SensorType name is sent both as the sensor extra and as raw.
                    val type = SensorType.values().random().toString()
                    val title = getString(R.string.notification_media_description)
                    val text = getString(R.string.notification_media_description)

                    val intent = Intent(this, MainActivity::class.java).apply {
                        action = "SENSORS_CALIBRATION"
                        putExtra("sensor", type)
                        putExtra("raw", type)
                        putExtra("type", "delayed")
                    }
                    val model = NotificationModel(
                        title = title,
                        text = text,
                        intent = intent,
                        collapsedLayout = R.layout.view_notification_universal,
                        expandedLayout = R.layout.view_notification_universal_expanded,
                    )
                    it.postponeNotification(
                        model,
                        intervalMillis
                    )
                }
            }
            in 3..4 -> {
                helper?.let {
                    val title = getString(R.string.notification_antivirus_title)
                    val text = getString(R.string.notification_antivirus_details)

                    val intent = Intent(this, MainActivity::class.java).apply {
                        action = "ANTIVIRUS"
                        putExtra("type", "delayed")
                    }
                    val model = NotificationModel(
                        title = title,
                        text = text,
                        intent = intent,
                        collapsedLayout = R.layout.view_notification_universal,
                        expandedLayout = R.layout.view_notification_universal_expanded,
                    )
                    it.postponeNotification(
                        model,
                        intervalMillis
                    )
                }
            }
            in 5..6 -> {
                helper?.let {
                    val title = getString(R.string.notification_junk_title)
                    val text = getString(R.string.notification_junk_details)

                    val intent = Intent(this, MainActivity::class.java).apply {
                        action = "JUNK"
                        putExtra("type", "delayed")
                    }
                    val model = NotificationModel(
                        title = title,
                        text = text,
                        intent = intent,
                        collapsedLayout = R.layout.view_notification_universal,
                        expandedLayout = R.layout.view_notification_universal_expanded,
                    )
                    it.postponeNotification(
                        model,
                        intervalMillis
                    )
                }
            }

            in 7..8 -> {
                helper?.let {
                    val title = getString(R.string.notification_info_battery_title)
                    val text = getString(R.string.notification_info_battery_title)

                    val intent = Intent(this, MainActivity::class.java).apply {
                        action = "BATTERY_INFO"
                        putExtra("type", "delayed")
                    }
                    val model = NotificationModel(
                        title = title,
                        text = text,
                        intent = intent,
                        collapsedLayout = R.layout.view_notification_info_battery,
                        expandedLayout = R.layout.view_notification_info_battery_expanded
                    )
                    it.postponeNotification(
                        model,
                        intervalMillis
                    )
                }
            }

            else -> {
                helper?.let {
                    // With no installed social app, return@let leaves the block, so this draw
                    // schedules nothing.
                    val pkg = pickSocialPackage() ?: return@let
                    val title = getString(R.string.notification_media_description)
                    val text = getString(R.string.notification_media_description)

                    val intent = Intent(this, MainActivity::class.java).apply {
                        action = "JUNK"
                        putExtra("packageName", pkg)
                        putExtra("isMedia", true)
                        putExtra("type", "delayed")
                        putExtra("raw", pkg)
                    }
                    val model = NotificationModel(
                        title = title,
                        text = text,
                        intent = intent,
                        collapsedLayout = R.layout.view_notification_media_app,
                        expandedLayout = R.layout.view_notification_media_app_expanded,
                    )
                    it.postponeNotification(
                        model,
                        intervalMillis
                    )
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Receivers are registered only if helper is non-null when the service is created.
        helper?.let {
            val statesList = arrayOf(
                Intent.ACTION_BATTERY_LOW,
                Intent.ACTION_BATTERY_CHANGED,
                Intent.ACTION_POWER_CONNECTED,
                Intent.ACTION_POWER_DISCONNECTED,
                "android.net.wifi.supplicant.CONNECTION_CHANGE"
            )
            val context = it.context

            val intentFilter = IntentFilter()
            for (state in statesList) {
                intentFilter.addAction(state)
            }
            intentFilter.addAction(Intent.ACTION_USER_PRESENT)
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
            intentFilter.addAction("ACTION.BIG.PUSH.AT")
            intentFilter.addAction("ACTION.SMALL.PUSH.AT")
            intentFilter.addAction("ACTION.CUSTOM.PUSH.AT")
            intentFilter.addAction("ACTION.OVERLAY.PUSH.AT")

            // The receiver is stored on helper. Its Holder carries index 0 to tell it apart from
            // the package receiver.
            it.pendingQueue =
                ConnectivityReceiver().apply {
                    target = Holder(
                        it,
                        ZERO
                    )
                }

            val packageFilter = IntentFilter()
            packageFilter.addAction("android.intent.action.PACKAGE_ADDED")
            packageFilter.addAction("android.intent.action.PACKAGE_REMOVED")
            // Package broadcasts carry a "package:" data URI, and a filter without this scheme
            // would not match them.
            packageFilter.addDataScheme("package")

            // The second receiver uses Holder index 1 and handles only the package filter.
            it.sentQueue =
                ConnectivityReceiver().apply {
                    target = Holder(
                        it,
                        1
                    )
                }

            // From Android 13 an export flag can be passed, and apps targeting Android 14 must
            // pass one for runtime receivers. EXPORTED lets broadcasts from outside the app, such
            // as the custom ACTION.*.PUSH.AT actions, reach the receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.applicationContext.registerReceiver(
                    it.pendingQueue,
                    intentFilter,
                    Context.RECEIVER_EXPORTED
                )
                context.applicationContext.registerReceiver(
                    it.sentQueue,
                    packageFilter,
                    Context.RECEIVER_EXPORTED
                )
            } else {
                context.applicationContext.registerReceiver(it.pendingQueue, intentFilter)
                context.applicationContext.registerReceiver(it.sentQueue, packageFilter)
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // Settings are read before the delay is used, so a changed delay applies on this start.
        loadSettings()

        // With the default 4 hours this gives 14,400,000 ms.
        val intervalMillis = notificationDelay * 60 * 60 * 1000
        scheduleNotification(intervalMillis)
            try {
                val configuration = Configuration.Builder().setMinimumLoggingLevel(android.util.Log.INFO).build()
                // NotificationRunnable runs with 0 on the main thread 5000 ms after the start
                // command.
                if (applicationContext != null) Handler(Looper.getMainLooper()).postDelayed(NotificationRunnable(this, 0), 5000)
            } catch (e: Exception){
                e.printStackTrace()
            }

        // Both replace actions log "at_restart_update". A null intent, as a sticky restart
        // delivers, falls through to the empty branch.
        when (intent?.action) {
            Intent.ACTION_MY_PACKAGE_REPLACED -> logUpdateEvent()
            Intent.ACTION_PACKAGE_REPLACED -> logUpdateEvent()
            else -> {

            }
        }

        // START_STICKY asks the system to recreate the service after it is killed, and the next
        // onStartCommand schedules another notification.
        return START_STICKY
    }
}
