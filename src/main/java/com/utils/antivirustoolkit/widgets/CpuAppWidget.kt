/*
 * Refreshes every CPU widget of this provider once a second. onUpdate hands each id to
 * WidgetHelper.updateCpuWidget for drawing and then calls scheduleNextUpdate. That sets one
 * wake-up alarm a second ahead, whose broadcast returns to onUpdate with the ids present at
 * scheduling time, so each pass arms the next.
 */
package com.utils.antivirustoolkit.widgets

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent

import app.intent.IntentFactory

import app.widget.WidgetHelper

import java.time.Duration
import java.time.ZonedDateTime

class CpuAppWidget : AppWidgetProvider() {
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (appWidgetId in appWidgetIds) {
            WidgetHelper.updateCpuWidget(context, appWidgetManager, appWidgetId)
        }
        scheduleNextUpdate(context)
    }

    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        scheduleNextUpdate(context)
    }

    companion object {
        /**
         * One second, shorter than the five seconds used by the other widgets here. Alarms made
         * with set() are inexact, so delivery may come later.
         */
        private val updateInterval: Duration = Duration.ofSeconds(1)
        fun scheduleNextUpdate(context: Context) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            var ids = IntentFactory.appWidgetIdsOf(context, CpuAppWidget::class.java, appWidgetManager, "getAppWidgetIds(...)")

            // When no widgets are left, no alarm is set, and that is how the once-a-second chain
            // ends.
            if (ids.isEmpty()) {
                return
            }
            val nextUpdate = ZonedDateTime.now().plus(updateInterval)
            ids = IntentFactory.appWidgetIdsOf(context, CpuAppWidget::class.java, appWidgetManager, "getAppWidgetIds(...)")

            val intent = Intent(context, CpuAppWidget::class.java)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            // The trigger time is in wall-clock milliseconds, so a clock change moves the next
            // refresh.
            val pending = PendingIntent.getBroadcast(
                context,
                -1604628579,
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
