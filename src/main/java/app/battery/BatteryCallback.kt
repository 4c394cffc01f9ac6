package app.battery

import batterystatus.BatteryInfo

/** Receives the battery figures that the battery screen shows. */
interface BatteryCallback {
    fun updateBatteryInfo(info: BatteryInfo)
}
