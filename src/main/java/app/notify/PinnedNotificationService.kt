/*
 * Runs a foreground service with a pinned notification whose custom layout holds four shortcut
 * buttons into MainActivity. onCreate first creates a helper and sets its listener, then builds
 * the notification, registers both channels, and only then calls startForeground. onDestroy
 * unregisters the helper's two receivers. Subclasses supply the permission check, the battery
 * notification and the activity pending intents, and the concrete class must be
 * NotificationService because onCreate casts itself to it.
 */
package app.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.notifications.NotificationService
import app.media.DispatchHolder
import notification.NotificationModel
import app.common.PowerEvent

abstract class PinnedNotificationService : Service() {

    var pendingNotification: NotificationModel? = null

    /** Whether a notification for the event or action named raw may be shown now. */
    abstract fun shouldNotify(raw: String): Boolean

    abstract fun buildBatteryNotification(event: PowerEvent): NotificationModel

    /** A pending intent that opens the activity with intent. */
    abstract fun createActivityPendingIntent(intent: Intent): PendingIntent
    /**
     * Set in onCreate and read again in onDestroy.
     */
    var helper: PinnedNotificationHelper? = null

    /**
     * Binding is refused, so the service runs only when it is started.
     */
    final override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        helper = PinnedNotificationHelper(this, this.applicationContext).also {
            it.notificationListener = DispatchHolder(target = this, type = 15)
        }

        // The channel id here matches the first channel created below; setOnlyAlertOnce keeps
        // later updates of the same notification silent.
        val builder = NotificationCompat.Builder(this, "av_toolkit")
            .setAutoCancel(true)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setWhen(0L)

        // Request code 0 with FLAG_UPDATE_CURRENT reuses and updates one PendingIntent, and
        // FLAG_IMMUTABLE satisfies the mutability flag that Android 12 and later require.
        builder.setContentIntent(
            PendingIntent.getActivity((this as NotificationService), 0, Intent((this as NotificationService), MainActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        )

        val customView = RemoteViews(
            (this as NotificationService).packageName,
            R.layout.view_notofication_pinned
        )

        // Each button opens MainActivity with its own action and the extra type=pinned, so the
        // activity can tell which shortcut was used from the notification.
        customView.setOnClickPendingIntent(
            R.id.btn_av, (this as NotificationService).createActivityPendingIntent(Intent((this as NotificationService), MainActivity::class.java).apply {
                action = "ANTIVIRUS"
                putExtra("type", "pinned")
            })
        )
        customView.setOnClickPendingIntent(
            R.id.btn_clean, (this as NotificationService).createActivityPendingIntent(Intent((this as NotificationService), MainActivity::class.java).apply {
                action = "JUNK"
                putExtra("type", "pinned")
            })
        )
        customView.setOnClickPendingIntent(
            R.id.btn_monitor, (this as NotificationService).createActivityPendingIntent(Intent((this as NotificationService), MainActivity::class.java).apply {
                action = "APP_MONITORING"
                putExtra("type", "pinned")
            })
        )
        customView.setOnClickPendingIntent(
            R.id.btn_sensors, (this as NotificationService).createActivityPendingIntent(Intent((this as NotificationService), MainActivity::class.java).apply {
                action = "SENSORS_CALIBRATION"
                putExtra("type", "pinned")
            })
        )

        // The same view serves both the normal and the heads-up form.
        builder.setCustomContentView(customView)
        builder.setCustomHeadsUpContentView(customView)
        builder.setSmallIcon(R.drawable.ic_notification_status)

        // On Android 12 and later, this shows the notification at once instead of letting the
        // system defer it for a foreground service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
        }

        // Create channels
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).also { manager ->
            manager.createNotificationChannel(
                NotificationChannel(
                    "av_toolkit",
                    "av_toolkit",
                    NotificationManager.IMPORTANCE_HIGH,
                ).apply {
                    description = "Chanel to protect your phone."
                }
            )
            // A second high-importance channel is registered alongside the one this notification
            // uses.
            manager.createNotificationChannel(
                NotificationChannel(
                    "av_toolkit_n",
                    "av_toolkit_n",
                    NotificationManager.IMPORTANCE_HIGH,
                ).apply {
                    description = "Chanel to protect your phone."
                }
            )
        }

        // Built after both channels exist, since on Android 8 and later a notification posted to a
        // missing channel is not shown.
        val notification = builder.build()
        try {
            // API 34 requires a declared foreground-service type, and SPECIAL_USE is passed there;
            // earlier versions take only the id and notification.
            if (Build.VERSION.SDK_INT >= 34) {
                startForeground(5, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
            } else {
                startForeground(5, notification)
            }
        } catch (e: Exception) {
            // A failed start is only logged, so the service keeps running without foreground
            // status.
            e.printStackTrace()
        }
    }

    final override fun onDestroy() {
        super.onDestroy()

        // Runs only if onCreate created the helper; both receivers are unregistered on the
        // helper's context.
        helper?.let {
            it.context.unregisterReceiver(it.pendingQueue)
            it.context.unregisterReceiver(it.sentQueue)
        }
    }
}
