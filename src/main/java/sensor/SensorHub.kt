package sensor

/** Holds the one sensor manager that the calibration screens share. */
object SensorHub {
    @JvmField
    val manager: BaseSensorManager = object : BaseSensorManager() {}
}
