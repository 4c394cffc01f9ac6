/*
 * Puts a delivered sensor list on the fragment's list view: mode 0 installs a new SensorAdapter,
 * and other modes merge into the existing one.
 */
package app.sensor

import functions.ValueCallback
import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.sensor_calibration.success_last.SuccessLastFragment

class SensorListCallback(private val fragment: SuccessLastFragment, private val mode: Int): ValueCallback {
    override fun invoke(any: Any?) {
        val sensors = any as MutableList<SensorModel>?
        when (mode){
            0 -> {
                fragment.adapterSensors = SensorAdapter(sensors!!)
                // This is set before the adapter is attached, so holders are created with it.
                if(sensors.size == 1) fragment.adapterSensors!!.boldFirst = true
                fragment.binding.listView.adapter = fragment.adapterSensors
            }
            else -> {
                // Without an adapter from an earlier mode 0 call, the list is dropped.
                if(fragment.adapterSensors != null) {
                    // Append only the sensors the adapter does not list yet
                    for(sensor in sensors!!){
                        // Matching is by the sensor field: existing [A, B] plus incoming [B, C]
                        // gives [A, B, C].
                        if (fragment.adapterSensors!!.sensors.firstOrNull { sensor.sensor == it.sensor } == null) {
                            fragment.adapterSensors!!.sensors.add(sensor)
                        }
                    }
                    fragment.adapterSensors!!.notifyDataSetChanged()
                }
            }
        }
    }
}
