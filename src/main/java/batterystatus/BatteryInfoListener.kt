package batterystatus

/** Receives battery readings: the level, charging state and current draw, and the full reading. */
interface BatteryInfoListener {
    fun onBatteryUpdate(level: Int, isCharging: Boolean, currentDrawn: Long?)

    fun updateBatteryInfo(info: BatteryInfo)
}
