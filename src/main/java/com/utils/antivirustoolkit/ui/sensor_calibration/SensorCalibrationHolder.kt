package com.utils.antivirustoolkit.ui.sensor_calibration

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseSensorItemBinding
import app.observe.ClickDispatcher
import com.utils.antivirustoolkit.data.models.SensorModel

/** Row of the sensor list; a tap hands its sensor to [callback] through ClickDispatcher kind 13. */
class SensorCalibrationHolder(val binding: BaseSensorItemBinding, val callback: SensorCalibrationFragment) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(model: SensorModel) {
        binding.setSensorModel(model)
        binding.setSensorName(model.sensor)
        binding.executePendingBindings()
        binding.root.setOnClickListener(ClickDispatcher(13, this, model))
    }
}
