/*
 * Runs the compass calibration screen and wires a CalibrationSensorListener to the accelerometer
 * and orientation sensor while the fragment is visible. The listener, a navigation callback and
 * the fragment itself are stored in static fields on f, so code outside the fragment can reach
 * them. onViewCreated and onResume register the listener, onStop unregisters it, and onDestroyView
 * clears the static fields. The action button writes step 1 into compassState and then replaces it
 * with the current compassValues row wrapped in a ConsumableValue. The observer hands that wrapped
 * row to DispatchingCallback, and leaving the screen goes through navigateToNextStep.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.compass

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks.CompassBaseFragment
import app.callbacks.CompassViewModel
import app.calibration.sensor.CalibrationSensorListener
import app.continuation.DispatchFunction
import app.databinding.BaseSplashBinding
import app.locale.ConsumableValue
import app.main.MainViewModel
import com.utils.antivirustoolkit.R

class CalibrationCompassFragment : CompassBaseFragment() {

    lateinit var viewModel: CompassViewModel
    lateinit var mainViewModel: MainViewModel
    lateinit var binding: BaseSplashBinding

    /**
     * Starts at 0 and is only ever set to 1, by the action button.
     */
    var calibrationStep = 0  // Current calibration step

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calibration_compass, container, false)

        // This view model is scoped to the fragment, so it is rebuilt with each new fragment
        // instance. The MainViewModel comes from the activity, so every calibration screen shares
        // its dataLiveData list.
        viewModel = ViewModelProvider(this).get(CompassViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner

        requireActivity().apply {
            com.bumptech.glide.e.K(this)
        }
        binding.root.setPadding(0, com.bumptech.glide.e.w(requireActivity()), 0, com.bumptech.glide.e.u(requireActivity()))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sensorListener = CalibrationSensorListener(requireContext(), DispatchFunction(23))
        // These static fields outlive the fragment and hold references to it, so onDestroyView
        // sets all three back to null.
        com.bumptech.glide.f.h = sensorListener
        com.bumptech.glide.f.g = { navigateToNextStep() }
        com.bumptech.glide.f.fragment = this

        // Register the listener for both sensors the compass uses
        val sensorManager = sensorListener.sensorManager
        val accelerometer = sensorListener.accelerometer
        // Each sensor property is null when the device lacks that sensor, and registration for it
        // is skipped.
        if (accelerometer != null) {
            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_UI)
        }
        val magnetometer = sensorListener.orientationSensor
        if (magnetometer != null) {
            sensorManager.registerListener(sensorListener, magnetometer, SensorManager.SENSOR_DELAY_UI)
        }

        // LiveData setValue on the main thread reaches active observers at once, so the observer
        // first sees 1 and then the ConsumableValue. If compassValues holds no value, the state
        // stays at 1.
        binding.actionButton.setOnClickListener {
            calibrationStep = 1
            viewModel.compassState.value = calibrationStep
            // The compass's row goes on as it is, not calibrated, so the sequence goes on to the next step.
            viewModel.compassValues.value?.let { viewModel.compassState.value = ConsumableValue(it) }
        }

        // Both 0 and 1 leave the button labelled "Calibrate". A value of any other type is
        // ignored.
        viewModel.compassState.observe(viewLifecycleOwner, Observer { state ->
            // Update UI based on the current state
            when (state) {
                0-> binding.actionButton.text = "Calibrate"
                1 -> binding.actionButton.text = "Calibrate"
                // The calibrated compass row, once the turn is complete.
                is ConsumableValue -> androidx.room.DispatchingCallback(this, 27).invoke(state)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reads back the listener stored in onViewCreated. It is null once onDestroyView has run.
        val sensorListener = com.bumptech.glide.f.h
        if (sensorListener != null) {
            val sensorManager = sensorListener.sensorManager
            val accelerometer = sensorListener.accelerometer
            if (accelerometer != null) {
                sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_UI)
            }
            val magnetometer = sensorListener.orientationSensor
            if (magnetometer != null) {
                sensorManager.registerListener(sensorListener, magnetometer, SensorManager.SENSOR_DELAY_UI)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        val sensorListener = com.bumptech.glide.f.h
        if (sensorListener != null) {
            // Called with only the listener, unregisterListener removes it from every sensor it
            // was registered for.
            sensorListener.sensorManager.unregisterListener(sensorListener)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        com.bumptech.glide.f.h = null
        com.bumptech.glide.f.g = null
        com.bumptech.glide.f.fragment = null
    }

    /**
     * A null list makes sensors?.isEmpty() null rather than true, so it leads to
     * calibrationSuccessFragment. Only a present, empty list leads to successLastFragment.
     */
    fun navigateToNextStep() {
        try {
            val sensors = mainViewModel.dataLiveData.value

            if (sensors?.isEmpty() == true) {
                findNavController().navigate(R.id.successLastFragment)
            } else {
                findNavController().navigate(R.id.calibrationSuccessFragment)
            }
        } catch (exe: Exception) {
            // findNavController and navigate throw when there is no NavController or the
            // destination cannot be reached from the current one. Such a failure is only printed,
            // and the screen stays where it is.
            exe.printStackTrace()
        }
    }
}
