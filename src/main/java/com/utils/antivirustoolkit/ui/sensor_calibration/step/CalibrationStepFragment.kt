/*
 * Runs the step-counter calibration. On view creation it shows the first hint and initialises the
 * shared SensorHub manager with kind 18. It routes the manager's messages through ProgressHolder's
 * handler to this fragment and then starts listening. The view model's step goal moves the flow
 * on, and navigateToNextStep chooses the next calibration screen or the final one from
 * MainViewModel's sensor list. onStop stops listening, and onStart resumes it only if onStop
 * stopped it.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.step

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fragmentcomponent.InjectedFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.calibration.sensor.ProgressHolder
import app.databinding.CalibrationStepBinding
import app.files.CalibrationDispatcher
import app.main.MainViewModel
import app.media.DispatchHolder
import app.observe.ObserverAdapter
import app.steps.StepViewModel
import app.widget.WidgetHelper
import com.utils.antivirustoolkit.R
import sensor.SensorHub

/**
 * Step-counter calibration screen: ten steps, five with each foot, fill the ring, then the sensor
 * counts as calibrated.
 */
class CalibrationStepFragment : InjectedFragment() {

    lateinit var viewModel: StepViewModel
    lateinit var mainViewModel: MainViewModel
    lateinit var binding: CalibrationStepBinding
    /**
     * True only between onStop and the next onStart. It stays false on the first onStart because
     * onViewCreated already started listening.
     */
    private var listeningStopped = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CalibrationStepBinding.inflate(inflater, container, false)

        viewModel = ViewModelProvider(this).get(StepViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The hint starts at the first half's count of 5, passed as text into the string's format
        // argument.
        binding.stepText.text = getString(R.string.calibrating_step_left, "5")

        SensorHub.manager.init(requireContext(), 18)
        // Both offsets are zeroed so this run does not start from values an earlier use left in
        // the shared holder.
        ProgressHolder.offsetX = 0
        ProgressHolder.offsetY = 0
        // The loader and handler are set before startListening below, so the manager can reach
        // this fragment from its first reading.
        ProgressHolder.loader = DispatchHolder(target = this, type = 3)
        SensorHub.manager.setMessageHandler(ProgressHolder.mainHandler)
        listeningStopped = false
        // Unlike the proximity screen, listening starts here directly rather than waiting for
        // onStart.
        SensorHub.manager.startListening()

        // The step goal is dispatched as kind 19 on this fragment.
        viewModel.stepGoal.observe(viewLifecycleOwner, ObserverAdapter(CalibrationDispatcher(this, 19), 10))
    }

    /** Marks the switch from the left foot to the right one (firstHalf) with a short vibration. */
    fun showHalfway(firstHalf: Boolean) {
        // With false nothing happens, so the vibration marks only the switch between feet.
        if (firstHalf) WidgetHelper.vibrate(requireContext())
    }

    /**
     * Same routing as the other calibration screens. Exceptions from navigate are caught and
     * printed.
     */
    fun navigateToNextStep() {
        try {
            val sensors = mainViewModel.dataLiveData.value

            // A null list also goes to calibrationSuccessFragment. Only a loaded, empty list ends
            // at successLastFragment.
            if (sensors?.isEmpty() == true) {
                findNavController().navigate(R.id.successLastFragment)
            } else {
                findNavController().navigate(R.id.calibrationSuccessFragment)
            }
        } catch (exe: Exception) {
            exe.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        if (listeningStopped) {
            // The flag is cleared before restarting, so a repeated onStart does not start
            // listening twice.
            listeningStopped = false
            SensorHub.manager.startListening()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping here keeps the step counter unread while the screen is hidden.
        SensorHub.manager.stopListening()
        listeningStopped = true
    }
}
