package app.calibration

import com.utils.antivirustoolkit.data.models.SensorModel

/** Tells whether a sensor row is the same sensor as model; mode records which screen built it. */
class AppCallback(@JvmField val model: SensorModel, @JvmField val mode: Int) : ee.e {
    override fun invoke(p1: Any?): Any? = (p1 as SensorModel).sensor == model.sensor
}
