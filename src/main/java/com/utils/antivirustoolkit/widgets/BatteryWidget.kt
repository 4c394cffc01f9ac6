/*
 * Redraws this provider's battery widgets every five seconds through a self-renewing alarm. Each
 * onUpdate reuses or creates the updater for every id in a map held in the companion object, so
 * repeated broadcasts reach the same objects. It then sets one alarm whose broadcast calls
 * onUpdate again with the ids still present. Once the last widget is gone, scheduleNextUpdate
 * returns early and no further alarm is set.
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

class BatteryWidget : AppWidgetProvider() {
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
                    // The mode value is 1 here and 0 in BatteryTimeWidget. Otherwise the two
                    // providers differ only in component and request code.
                    b0_2(
                        context.applicationContext,
                        BatteryWidgetUpdater(context, appWidgetManager, i, 1)
                    )
                }
            updater?.l()
        }
        scheduleNextUpdate(context)
    }

    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // Re-reads the remaining ids. If none are left, no new alarm is set and the cycle ends
        // after any alarm already pending has fired.
        scheduleNextUpdate(context)
    }

    private var updater: b0_2? = null


    companion object {
        private val updaters = HashMap<Int, b0_2>()
        private val updateInterval: Duration = Duration.ofSeconds(5)
        fun scheduleNextUpdate(context: Context) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            var ids = IntentFactory.appWidgetIdsOf(context, BatteryWidget::class.java, appWidgetManager, "getAppWidgetIds(...)")

            if (ids.isEmpty()) {
                return
            }
            val nextUpdate = ZonedDateTime.now().plus(updateInterval)
            ids = IntentFactory.appWidgetIdsOf(context, BatteryWidget::class.java, appWidgetManager, "getAppWidgetIds(...)")

            val intent = Intent(context, BatteryWidget::class.java)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            // FLAG_CANCEL_CURRENT cancels an earlier matching pending intent first, so only the
            // newest one, carrying the current ids, can still be delivered.
            val pending = PendingIntent.getBroadcast(context, 2010323473, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
            (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).set(AlarmManager.RTC_WAKEUP, nextUpdate.toInstant().toEpochMilli(), pending)
        }
    }
}
