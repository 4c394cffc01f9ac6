package calibrationflow

import com.utils.antivirustoolkit.data.models.SensorModel

/** Matches the sensor rows that describe the same sensor as the given one. */
class SameSensorFilter(private val model: SensorModel, private val kind: Int) : (SensorModel) -> Boolean {
    override fun invoke(other: SensorModel): Boolean = other.sensor == model.sensor
}
