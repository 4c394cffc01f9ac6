/*
 * Shows mobile data status, cumulative traffic and transfer speeds on each widget, refreshed every
 * five seconds. onUpdate reads the connectivity state and the mobile TrafficStats counters and
 * turns their change since the previous pass into speeds. It stores the results in HeaderUtils so
 * they carry over to the next broadcast, and pushes a fresh RemoteViews for each id.
 * scheduleNextUpdate then sets a one-shot alarm that delivers ACTION_APPWIDGET_UPDATE back to this
 * provider, repeating the cycle while any widget of this class exists.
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
import android.widget.RemoteViews

import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity

import app.format.toMbps

import app.intent.IntentFactory

import java.time.Duration
import java.time.ZonedDateTime

import app.util.HeaderUtils

import app.model.AnalyticsCategory

class CelluarWidget : AppWidgetProvider() {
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
            // A new RemoteViews is built for each id on every pass. updateAppWidget replaces the
            // whole view, so every text and the click target must be set again below.
            val views = RemoteViews(context.packageName, R.layout.widget_traffic_cell)
            val appContext = context.applicationContext
            val cm =
                appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val networkInfo = cm!!.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
            val currentNetworkStatus = if (networkInfo != null && networkInfo.isConnected)
                "Connected"
            else
                "Disconnected"
            // Shows the usageGb stored on the previous pass, because it is recomputed only further
            // down. %.1f rounds to one decimal, so 1.26 shows as 1.3.
            views.setTextViewText(
                R.id.usage,
                "Usage: ${
                    String.format(
                        "%.1f",
                        HeaderUtils.usageGb
                    )
                }Gb"
            )
            views.setTextViewText(R.id.status, currentNetworkStatus)
            // These are mobile counters since boot. The platform returns UNSUPPORTED (-1) on
            // devices that cannot report them.
            val rx = TrafficStats.getMobileRxBytes()
            val tx = TrafficStats.getMobileTxBytes()

            // megabytes since the last update, converted to megabits per second of the interval
            if (widgetId == appWidgetIds[0] && HeaderUtils.lastRxBytes != 0L) {
                // A zero last value marks the first pass, which leaves the speed as it was.
                // Division is in floating point: a delta of 3,500,000 bytes over 5 s gives about 5.34.
                // Deltas under 1,048,576 bytes give fractional values.
                HeaderUtils.downloadSpeed =
                    (((rx - HeaderUtils.lastRxBytes) / 1024.0 / 1024.0 / 0.125 / updateInterval.seconds)).toMbps()
            }
            if (widgetId == appWidgetIds[0] && HeaderUtils.lastTxBytes != 0L) {
                // Uses the same formula as download: a tx delta of 1,048,576 bytes over 5 s gives
                // 1 / 0.125 / 5 = 1.6 before toMbps.
                HeaderUtils.uploadSpeed =
                    (((tx - HeaderUtils.lastTxBytes) / 1024.0 / 1024.0 / 0.125 / updateInterval.seconds)).toMbps()
            }


            val total = rx + tx
            // Float division by 1024 three times, so 2,147,483,648 bytes give 2.0.
            HeaderUtils.usageGb = total / 1024f / 1024f / 1024f


            // This runs only after both deltas are taken. Storing earlier would make every delta
            // zero. The state is shared, so only the first id in a pass takes the deltas.
            HeaderUtils.lastRxBytes = rx
            HeaderUtils.lastTxBytes = tx

            // Speeds are read from HeaderUtils, so ids after the first, and the first pass, show
            // the last stored value.
            views.setTextViewText(R.id.speedDownload, HeaderUtils.downloadSpeed.toString())
            views.setTextViewText(R.id.speedUpload, HeaderUtils.uploadSpeed.toString())
            val launchAppIntent =
                Intent(context, MainActivity::class.java)
            // forces the enum class to be initialised
            AnalyticsCategory.JUNK
            launchAppIntent.setAction("WIFI_INFO")
            val pendingIntent: PendingIntent? =
                PendingIntent.getActivity(
                    context, 0, launchAppIntent, PendingIntent.FLAG_IMMUTABLE
                )
            // Only the statusTitle view opens MainActivity. Both traffic widgets build an equal
            // intent with request code 0, so the system hands them the same PendingIntent.
            views.setOnClickPendingIntent(R.id.statusTitle, pendingIntent)
            appWidgetManager.updateAppWidget(widgetId, views)
        }
        scheduleNextUpdate(context)
    }

    companion object {
        private val updateInterval: Duration = Duration.ofSeconds(5)
        fun scheduleNextUpdate(context: Context) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            var ids = IntentFactory.appWidgetIdsOf(context, CelluarWidget::class.java, appWidgetManager, "getAppWidgetIds(...)")

            if (ids.isEmpty()) {
                return
            }
            val nextUpdate = ZonedDateTime.now().plus(updateInterval)
            ids = IntentFactory.appWidgetIdsOf(context, CelluarWidget::class.java, appWidgetManager, "getAppWidgetIds(...)")

            val intent = Intent(context, CelluarWidget::class.java)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            val pending = PendingIntent.getBroadcast(
                context,
                666037640,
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
