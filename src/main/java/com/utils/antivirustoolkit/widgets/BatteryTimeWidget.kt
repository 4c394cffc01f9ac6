/*
 * Keeps this provider's battery widgets redrawn on a repeating five-second cycle. onUpdate runs
 * when the system or this class's own alarm calls it. It fetches or creates one updater per widget
 * id from a map kept for the whole process and triggers it. scheduleNextUpdate then sets a single
 * one-shot alarm whose broadcast comes back to onUpdate with the current id list. The cycle stops
 * once no ids remain, because scheduleNextUpdate then sets no alarm.
 */
package com.utils.antivirustoolkit.widgets

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent

import com.moloco.sdk.internal.publisher.b0_2

import app.intent.IntentFactory

import app.widget.BatteryWidgetUpdater

import java.time.Duration
import java.time.ZonedDateTime

class BatteryTimeWidget : AppWidgetProvider() {
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (i in appWidgetIds) {
            // Each id gets its own updater, which redraws that widget. The system makes a new
            // provider for every broadcast, so the updaters are kept for the process: a new one on
            // each refresh would register one more receiver and start one more refresh loop.
            this.updater =
                updaters.getOrPut(i) {
                    // The last argument is 0 here and 1 in BatteryWidget. Apart from that, the two
                    // providers differ only in their component and request code.
                    b0_2(
                        context.applicationContext,
                        BatteryWidgetUpdater(context, appWidgetManager, i, 0)
                    )
                }
            // This field holds only the updater that ran last. The map in the companion object,
            // not this field, keeps the updaters alive between broadcasts.
            updater?.l()
        }
        // One alarm covers every id, so it is set once, after the loop.
        scheduleNextUpdate(context)
    }

    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        scheduleNextUpdate(context)
    }

    private var updater: b0_2? = null


    companion object {
        /**
         * Keyed by widget id. Because it lives in the companion object, it outlives each
         * short-lived provider instance.
         */
        private val updaters = HashMap<Int, b0_2>()
        private val updateInterval: Duration = Duration.ofSeconds(5)
        fun scheduleNextUpdate(context: Context) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            var ids = IntentFactory.appWidgetIdsOf(context, BatteryTimeWidget::class.java, appWidgetManager, "getAppWidgetIds(...)")

            if (ids.isEmpty()) {
                return
            }
            val nextUpdate = ZonedDateTime.now().plus(updateInterval)
            ids = IntentFactory.appWidgetIdsOf(context, BatteryTimeWidget::class.java, appWidgetManager, "getAppWidgetIds(...)")

            val intent = Intent(context, BatteryTimeWidget::class.java)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            // RTC_WAKEUP fires at a wall-clock time and can wake the device. FLAG_CANCEL_CURRENT
            // cancels any earlier matching pending intent before making this one.
            val pending = PendingIntent.getBroadcast(context, 228039870, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
            (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).set(AlarmManager.RTC_WAKEUP, nextUpdate.toInstant().toEpochMilli(), pending)
        }
    }
}
