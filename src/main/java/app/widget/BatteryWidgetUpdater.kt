/*
 * Renders battery readings into a home-screen widget through RemoteViews, picking one of two
 * layouts by widgetType. The listener callbacks drive everything: onBatteryUpdate fills the
 * time-left layout only when widgetType is 0, and updateBatteryInfo fills the detailed layout for
 * every other type, so each instance reacts to just one of the two callbacks. Both paths bucket
 * the charge level into a battery drawable, set the text fields, attach a tap action that opens
 * MainActivity, and push the result with updateAppWidget for the single appWidgetId given at
 * construction.
 */
package app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import batterystatus.BatteryInfo
import batterystatus.BatteryInfoListener
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import formatting.formatTemperature
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Each instance is bound to one widget id and one widget type; the context supplies the package
 * name for RemoteViews and builds the launch intent.
 */
class BatteryWidgetUpdater(
    private val context: Context,
    private val appWidgetManager: AppWidgetManager,
    private val appWidgetId: Int,
    private val widgetType: Int
) : BatteryInfoListener {
    private fun onBatteryStatus(batteryInfo: BatteryInfo?) {

    }

    private fun onTimeLeftStatus(level: Int, charging: Boolean, timeLeftMillis: Long?) {

    }

    override fun onBatteryUpdate(level: Int,charging: Boolean,timeLeftMillis: Long?) {
        // Only type 0 is handled here, so for any other widgetType this callback leaves the widget
        // as it is.
        when(widgetType) {
            0 -> {
                val remoteViews = RemoteViews(context.packageName,
                    R.layout.widget_battery_time).apply {
                    // The when takes the first range that matches, so a shared bound goes to the
                    // lower bucket: level 10 gives the 10 icon and 90 the 90 icon, while values
                    // outside 0..100 fall to the full icon.
                    val batteryIcon: Int = when(level) {
                        in 0..10 -> R.drawable.img_battery_notification_10
                        in 10..20 -> R.drawable.img_battery_notification_20
                        in 20..35 -> R.drawable.img_battery_notification_40
                        in 35..55 -> R.drawable.img_battery_notification_50
                        in 55..70 -> R.drawable.img_battery_notification_70
                        in 70..90 -> R.drawable.img_battery_notification_90
                        in 91..100 -> R.drawable.img_battery_notification_100
                        else -> R.drawable.img_battery_notification_100
                    }
                    // Exactly one of the two indicator views is shown: charging shows chargingView
                    // and hides dischargingView, otherwise the reverse.
                    val isChanged = charging
                    setViewVisibility(R.id.chargingView,if(isChanged) View.VISIBLE else View.GONE)
                    setViewVisibility(R.id.dischargingView,if(!isChanged) View.VISIBLE else View.GONE)
                    // A known estimate is split into whole hours and minutes, and seconds are
                    // dropped; for example 5_400_000 ms gives "1 h 30 m". Null shows the word
                    // Calculation in its place.
                    val time = if(timeLeftMillis!=null) {
                        timeLeftMillis.toDuration(DurationUnit.MILLISECONDS).toComponents { hours, minutes, _, _ ->
                            String.format("%01d h %01d m", hours, minutes)
                        }
                    } else "Calculation"

                    setTextViewText(R.id.time,"Time left: $time")

                    setTextViewText(R.id.percentage, "${level}%")
                    setImageViewResource(R.id.progressImageView, batteryIcon)
                    // Request code 0 together with an equal Intent makes both layouts resolve to
                    // the same PendingIntent, which opens MainActivity with the BATTERY_INFO
                    // action.
                    val intent = Intent(context, MainActivity::class.java).apply {
                        action = "BATTERY_INFO"
                    }
                    val pendingIntent = PendingIntent.getActivity(
                        context, 0, intent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                    setOnClickPendingIntent(R.id.statusTitle, pendingIntent)
                }

                // updateAppWidget replaces the whole widget content with these views, so every
                // field must be set on each call.
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            }
        }
    }

    /**
     * Handles every widgetType except 0, which onBatteryUpdate fills instead.
     */
    override fun updateBatteryInfo(batteryInfo: BatteryInfo) {
        when(widgetType) {
            0 -> {}
            else -> {
                val remoteViews = RemoteViews(context.packageName,
                    R.layout.widget_battery).apply {
                    // The raw voltage is divided by 1000 and shown with one decimal, e.g. 4235
                    // becomes 4.235 and then "4.2V"; the format follows the default locale, so the
                    // separator may be a comma.
                    val voltage = batteryInfo.voltage.toFloat()/1000
                    val voltageText = "%.1f".format(voltage)+"V"
                    val batteryIcon: Int = when(batteryInfo.level) {
                        in 0..10 -> R.drawable.img_battery_notification_10
                        in 10..20 -> R.drawable.img_battery_notification_20
                        in 20..35 -> R.drawable.img_battery_notification_40
                        in 35..55 -> R.drawable.img_battery_notification_50
                        in 55..70 -> R.drawable.img_battery_notification_70
                        in 70..90 -> R.drawable.img_battery_notification_90
                        in 91..100 -> R.drawable.img_battery_notification_100
                        else -> R.drawable.img_battery_notification_100
                    }
                    // Temperature, current and level are shown with only unit suffixes added; the
                    // temperature goes through formatTemperature first.
                    setTextViewText(R.id.temperature,"${batteryInfo.temperature.formatTemperature()}℃")
                    setTextViewText(R.id.voltage, voltageText)
                    setTextViewText(R.id.current, "${batteryInfo.current}mAh")
                    setTextViewText(R.id.percentage, "${batteryInfo.level}%")
                    setImageViewResource(R.id.progressImageView, batteryIcon)
                    val intent = Intent(context, MainActivity::class.java).apply {
                        action = "BATTERY_INFO"
                    }

                    val pendingIntent = PendingIntent.getActivity(
                        context, 0, intent,
                        PendingIntent.FLAG_IMMUTABLE
                    )

                    setOnClickPendingIntent(R.id.statusTitle, pendingIntent)
                }

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            }
        }
    }

}
