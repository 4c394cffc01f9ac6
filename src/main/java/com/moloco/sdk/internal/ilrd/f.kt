@file:Suppress("UNCHECKED_CAST", "ClassName")

package com.moloco.sdk.internal.ilrd

import app.callbacks.CompassViewModel
import app.dashboard.DashboardViewModel
import app.data.queries.SensorRepository
import app.locale.ConsumableValue
import app.model.SensorType
import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.sensor_calibration.proximity.CalibrationProxomityViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

/**
 * The calibration screens' database writes, run as suspend blocks in a view model's scope: kind
 * picks the step and first, second and third carry its inputs.
 */
class f(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    completion: Continuation<Any?>?,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    constructor(first: Any?, completion: Continuation<Any?>?, kind: Int) :
        this(first, null, null, completion, kind)

    private val body: suspend () -> Any? = {
        when (kind) {
            // The compass noise reached 95: the compass counts as calibrated, and the screen gets its row.
            17 -> {
                val viewModel = first as CompassViewModel
                val sensor = markCalibrated(viewModel.repository, viewModel.compassValues.value as SensorModel?, SensorType.COMPASS)
                viewModel.compassState.postValue(ConsumableValue(sensor))
            }
            // The sensor was covered three times: the proximity sensor counts as calibrated, and
            // the screen gets its row.
            21 -> {
                val viewModel = first as CalibrationProxomityViewModel
                val sensor = markCalibrated(viewModel.repository, viewModel.sensorData.value, SensorType.PROXIMITY)
                viewModel.sensorResult.postValue(ConsumableValue(sensor))
            }
            // The problems restored on the dashboard are written back, so the flags set in memory
            // survive the next read of the tables.
            23 -> {
                val storedAppSections = first as List<*>
                val viewModel = second as DashboardViewModel
                val sensorProblems = third as List<*>
                // The rows as flagged: each write reads the tables again and replaces these lists.
                val sections = viewModel.sections.value
                val sensors = viewModel.sensors.value
                for (name in storedAppSections) {
                    sections?.firstOrNull { it.section == name }?.let {
                        viewModel.repository.updateSection(it).flowOn(Dispatchers.IO).collect()
                    }
                }
                for (name in sensorProblems) {
                    sensors?.firstOrNull { it.sensor == name }?.let {
                        viewModel.repository.updateSensor(it).flowOn(Dispatchers.IO).collect()
                    }
                }
            }
            // The touch-screen test was ended: the touch screen counts as calibrated.
            24 -> {
                val viewModel = first as app.sensor2.CalibrationViewModel
                markCalibrated(viewModel.repository, viewModel.sensorData.value, SensorType.TOUCH_SCREEN)
            }
            else -> throw IllegalArgumentException("No suspend body for kind $kind")
        }
        Unit
    }

    /** Writes the sensor's row as ok, fixed now; a sensor without a row gets a new one. */
    private suspend fun markCalibrated(repository: SensorRepository, current: SensorModel?, type: SensorType): SensorModel {
        val sensor = current ?: SensorModel(type.name, null, null, null)
        sensor.isOk = true
        sensor.lastFixed = System.currentTimeMillis()
        repository.updateSensor(sensor).flowOn(Dispatchers.IO).collect()
        return sensor
    }

    /** Runs the block for a coroutine; p2 is its continuation. */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        body.startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)
}
