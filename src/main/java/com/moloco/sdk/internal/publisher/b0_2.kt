@file:Suppress("ClassName")

package com.moloco.sdk.internal.publisher

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import batterystatus.BatteryInfo
import batterystatus.BatteryInfoListener
import com.vungle.ads.internal.omsdk.a_2
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The app's battery monitor: hears ACTION_BATTERY_CHANGED and re-reads the battery every few
 * seconds, reporting each reading to the listener.
 */
class b0_2(context: Context, @JvmField val c: BatteryInfoListener) : BroadcastReceiver() {
    /** The context the receiver is registered on. */
    @JvmField var b: Any? = context

    /** The main-thread handler that runs the periodic refresh. */
    @JvmField var d: Any? = Handler(Looper.getMainLooper())

    /** The periodic refresh step (a_2 kind 27 calls [k]). */
    @JvmField var e: Any? = a_2(this, 27)

    /** The receiver registered by [l], unregistered by the screen on pause. */
    @JvmField var g: Any? = null

    /** Registers for ACTION_BATTERY_CHANGED and starts the periodic refresh. */
    fun l() {
        g = this
        val sticky = (b as Context).registerReceiver(this, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        if (sticky != null) {
            report(sticky)
        }
        (d as Handler).removeCallbacks(e as Runnable)
        (d as Handler).postDelayed(e as Runnable, REFRESH_MILLIS)
    }

    /** Reads the last battery broadcast again, reports it and schedules the next refresh. */
    fun k() {
        val sticky = (b as Context).registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        if (sticky != null) {
            report(sticky)
        }
        (d as Handler).postDelayed(e as Runnable, REFRESH_MILLIS)
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BATTERY_CHANGED) {
            report(intent)
        }
    }

    private fun report(intent: Intent) {
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        val batteryPct = (level * 100 / scale.toFloat()).roundToInt()
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        val bm = (b as Context).getSystemService(Context.BATTERY_SERVICE) as BatteryManager

        // Current in mA (negative while discharging on most devices) and charge in mAh.
        val currentNow = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW) / 1000
        val chargeCounter = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER) / 1000
        val totalCapacity = if (batteryPct > 0 && chargeCounter > 0) chargeCounter * 100 / batteryPct else 0

        val health = when (intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)) {
            BatteryManager.BATTERY_HEALTH_GOOD -> "Good"
            BatteryManager.BATTERY_HEALTH_OVERHEAT -> "Overheat"
            BatteryManager.BATTERY_HEALTH_DEAD -> "Dead"
            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "Over voltage"
            BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> "Failure"
            BatteryManager.BATTERY_HEALTH_COLD -> "Cold"
            else -> "Unknown"
        }
        val statusText = when (status) {
            BatteryManager.BATTERY_STATUS_CHARGING -> "Charging"
            BatteryManager.BATTERY_STATUS_DISCHARGING -> "Discharging"
            BatteryManager.BATTERY_STATUS_FULL -> "Full"
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> "Not charging"
            else -> "Unknown"
        }
        val technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY) ?: "Unknown"
        val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f
        val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)

        // Time left in ms: to full while charging, to empty from the remaining charge otherwise.
        val timeLeft: Long? = if (isCharging) {
            if (Build.VERSION.SDK_INT >= 28) bm.computeChargeTimeRemaining().takeIf { it >= 0 } else null
        } else if (currentNow != 0 && chargeCounter > 0) {
            chargeCounter * 3_600_000L / abs(currentNow)
        } else {
            null
        }

        c.onBatteryUpdate(batteryPct, isCharging, timeLeft)
        c.updateBatteryInfo(
            BatteryInfo(
                batteryPct,
                currentNow,
                health,
                totalCapacity,
                chargeCounter,
                temperature,
                technology,
                abs(currentNow).toString(),
                statusText,
                voltage
            )
        )
    }

    private companion object {
        const val REFRESH_MILLIS = 5_000L
    }
}
