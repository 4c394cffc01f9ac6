/*
 * Ends a calibration round. The calibrated-sensor list is filled once from MainViewModel's current
 * calibrationData, then refilled on every later change through the observer. The secondary button
 * gets its click handler, and the recommendation view is set up from MainViewModel's type.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.success_last

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.CalibrationSuccessLastBinding
import app.main.MainViewModel
import app.media.DispatchHolder
import app.model.AnalyticsCategory
import app.sensor.CalibrationClickListener
import app.sensor.SensorAdapter
import app.sensor.SensorListCallback

/**
 * Screen shown after the last sensor is calibrated: the sensors calibrated this round and a
 * button back to the dashboard or the sensor list.
 */
class SuccessLastFragment : Fragment() {

    /**
     * Scoped to the activity, so calibrationData holds what the earlier calibration screens
     * recorded.
     */
    lateinit var mainViewModel: MainViewModel
    lateinit var binding: CalibrationSuccessLastBinding
    var adapterSensors: SensorAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CalibrationSuccessLastBinding.inflate(inflater, container, false)

        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The direct call with kind 0 fills the list from the value already held, which may be
        // null. The observer with kind 1 handles the updates, and LiveData may also deliver the
        // current value to it once the view starts.
        SensorListCallback(this, 0).invoke(mainViewModel.calibrationData.value)
        mainViewModel.calibrationData.observe(viewLifecycleOwner) { SensorListCallback(this, 1).invoke(it) }

        binding.secondaryButton.setOnClickListener(CalibrationClickListener(this, 0))
        // exclude keeps sensor calibration, the category just completed, out of the
        // recommendations shown here.
        binding.recommendationView.setUp(
            level = mainViewModel.type,
            exclude = AnalyticsCategory.SENSORS_CALIBRATION,
            DispatchHolder(target = this, type = 10)
        )
    }
}
