/*
 * Displays Wi-Fi connection state, signal strength, traffic since boot and transfer speeds on
 * every widget of this provider, refreshed every five seconds. Each onUpdate pass reads
 * WifiManager and ConnectivityManager and maps the signal level to a percentage. It derives speeds
 * from the change in the TrafficStats totals since the previous pass and keeps the counters and
 * results in AndroidUtils between broadcasts. scheduleNextUpdate closes the pass by arming a
 * single alarm that sends ACTION_APPWIDGET_UPDATE back to this class with the ids then present.
 */
package com.utils.antivirustoolkit.widgets

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.TrafficStats
import android.net.wifi.WifiManager
import android.widget.RemoteViews

import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity

import app.format.toMbps

import app.intent.IntentFactory

import app.util2.AndroidUtils

import java.time.Duration
import java.time.ZonedDateTime

import app.model.AnalyticsCategory

class WifiWidget : AppWidgetProvider() {
    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        scheduleNextUpdate(context)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (widgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.widget_traffic)
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val numberOfLevels = 5
            val wifiInfo = wifiManager.connectionInfo
            // With five levels the result is 0 to 4, so level + 1 below runs from 1 to 5.
            val level = WifiManager.calculateSignalLevel(wifiInfo.rssi, numberOfLevels)


            val appContext = context.applicationContext
            val cm =
                appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val networkInfo = cm!!.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            val currentNetworkStatus = if (networkInfo != null && networkInfo.isConnected)
                "Connected"
            else
                "Disconnected"
            // Maps the shifted level to text: a level of 2 becomes 3 and shows 50%, while level 0
            // falls to the else branch and shows 0%.
            val signal: String = when (level + 1) {
                5 -> {
                    "100%"
                }
                4 -> {
                    "75%"
                }
                3 -> {
                    "50%"
                }
                2 -> {
                    "30%"
                }
                else -> {
                    "0%"
                }
            }
            views.setTextViewText(R.id.signal, "Signal: $signal")
            // Displays the figure stored by the previous pass, because AndroidUtils.usageGb is
            // only updated after the counters are read. For example, 0.96 is formatted as 1.0.
            views.setTextViewText(
                R.id.usage,
                "Usage: ${
                    String.format(
                        "%.1f",
                        AndroidUtils.usageGb
                    )
                }Gb"
            )
            views.setTextViewText(R.id.status, currentNetworkStatus)

            // These counters cover every interface since boot.
            val rx = TrafficStats.getTotalRxBytes()
            val tx = TrafficStats.getTotalTxBytes()

            // megabytes since the last update, converted to megabits per second of the interval
            if (widgetId == appWidgetIds[0] && AndroidUtils.lastRxBytes != 0L) {

                // A zero last value marks the first pass, so the speed stays unchanged. Division
                // is in floating point: 3,500,000 bytes over 5 s give about 5.34, and deltas under
                // 1,048,576 bytes give fractional values.
                AndroidUtils.downloadSpeed =
                    (((rx - AndroidUtils.lastRxBytes) / 1024.0 / 1024.0 / 0.125 / updateInterval.seconds)).toMbps()
            }
            if (widgetId == appWidgetIds[0] && AndroidUtils.lastTxBytes != 0L) {
                // Upload uses the same formula: 524,288 bytes over 5 s give 0.5 / 0.125 / 5 = 0.8
                // before toMbps.
                AndroidUtils.uploadSpeed =
                    (((tx - AndroidUtils.lastTxBytes) / 1024.0 / 1024.0 / 0.125 / updateInterval.seconds)).toMbps()
            }


            val total = rx + tx
            // Float arithmetic throughout: 3,221,225,472 bytes give 3.0, which the format above
            // shows to one decimal.
            AndroidUtils.usageGb = total / 1024f / 1024f / 1024f


            // Must follow the delta calculation, or every delta is zero. The values are shared
            // across ids, so only the first id in a pass takes the deltas.
            AndroidUtils.lastRxBytes = rx
            AndroidUtils.lastTxBytes = tx

            // The shared values are shown for every id, so widgets after the first display the
            // speeds computed for the first one in the same pass.
            views.setTextViewText(R.id.speedDownload, AndroidUtils.downloadSpeed.toString())
            views.setTextViewText(R.id.speedUpload, AndroidUtils.uploadSpeed.toString())
            val launchAppIntent =
                Intent(context, MainActivity::class.java)
            // forces the enum class to be initialised
            AnalyticsCategory.JUNK
            // CelluarWidget sets the same action string, so a tap on either traffic widget
            // delivers the same action to MainActivity.
            launchAppIntent.setAction("WIFI_INFO")
            val pendingIntent: PendingIntent? =
                PendingIntent.getActivity(
                    context, 0, launchAppIntent, PendingIntent.FLAG_IMMUTABLE
                )
            views.setOnClickPendingIntent(R.id.statusTitle, pendingIntent)
            appWidgetManager.updateAppWidget(widgetId, views)
        }
        scheduleNextUpdate(context)
    }

    companion object {
        private val updateInterval: Duration = Duration.ofSeconds(5)
        fun scheduleNextUpdate(context: Context) {
            // Looks up this class's ids. When the list is empty the method returns and the update
            // chain stops.
            val appWidgetManager = AppWidgetManager.getInstance(context)
            var ids = IntentFactory.appWidgetIdsOf(context, WifiWidget::class.java, appWidgetManager, "getAppWidgetIds(...)")

            if (ids.isEmpty()) {
                return
            }
            val nextUpdate = ZonedDateTime.now().plus(updateInterval)
            ids = IntentFactory.appWidgetIdsOf(context, WifiWidget::class.java, appWidgetManager, "getAppWidgetIds(...)")

            val intent = Intent(context, WifiWidget::class.java)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            // FLAG_CANCEL_CURRENT discards the previous matching pending intent, so a pending
            // alarm still holding it cannot deliver stale ids.
            val pending = PendingIntent.getBroadcast(
                context,
                556444249,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
            )
            (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).set(
                AlarmManager.RTC_WAKEUP,
                nextUpdate.toInstant().toEpochMilli(),
                pending
            )
        }
    }
}
