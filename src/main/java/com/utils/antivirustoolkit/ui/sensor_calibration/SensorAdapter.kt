/*
 * Feeds a fixed list of sensors into a RecyclerView. Each row is inflated from item_sensor through
 * data binding, and its holder is given the calibration fragment so a tap on the row can reach it.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseSensorItemBinding
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.models.SensorModel

/** Lists the sensors on the calibration screen; a tap on a row selects that sensor in [callback]. */
class SensorAdapter(val sensors: List<SensorModel>, val callback: SensorCalibrationFragment) :
    RecyclerView.Adapter<SensorCalibrationHolder>() {

    /**
     * The row count follows the list given at construction, so an empty list shows no rows.
     */
    override fun getItemCount(): Int = sensors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SensorCalibrationHolder {
        // attachToParent is false because RecyclerView adds the row view to parent itself.
        val binding: BaseSensorItemBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_sensor, parent, false)
        return SensorCalibrationHolder(binding, callback)
    }

    override fun onBindViewHolder(holder: SensorCalibrationHolder, position: Int) {
        // bind sets the model and the click listener again on every rebind, so a recycled holder
        // does not keep an earlier row's sensor.
        holder.bind(sensors[position])
    }
}
