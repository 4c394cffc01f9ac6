/*
 * Runs the proximity calibration step. On view creation it points the global SensorHub manager,
 * CompassAlignmentManager and AnimationState at this fragment, then waits for the view model's
 * sensorResult to move the flow on. Listening is stopped in onStop. onStart restarts it only when
 * listeningStopped shows that onStop stopped it. navigateToNextStep picks the next screen from the
 * sensor list in the activity-scoped MainViewModel.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.proximity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fragmentcomponent.InjectedFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.calibration.sensor.AnimationState
import app.calibration.sensor.CompassAlignmentManager
import app.databinding.CalibrationProxomityBinding
import app.files.CalibrationDispatcher
import app.main.MainViewModel
import app.media.DispatchHolder
import app.observe.ObserverAdapter
import com.utils.antivirustoolkit.R
import sensor.SensorHub

/**
 * Proximity calibration screen: three covers of the sensor fill the ring, then the sensor counts as
 * calibrated.
 */
class CalibrationProxomityFragment : InjectedFragment() {

    lateinit var viewModel: CalibrationProxomityViewModel
    /**
     * Scoped to the activity, so it is the same instance the other calibration screens read.
     */
    lateinit var mainViewModel: MainViewModel
    lateinit var binding: CalibrationProxomityBinding
    /**
     * True only between onStop and the next onStart, so onStart restarts listening only after this
     * screen stopped it.
     */
    private var listeningStopped = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CalibrationProxomityBinding.inflate(inflater, container, false)

        // Scoped to this fragment, so the view model's forever-observer is removed when this
        // screen is finally destroyed.
        viewModel = ViewModelProvider(this).get(CalibrationProxomityViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The manager is shared, so each screen initialises it with its own kind before using it:
        // 8 here and 18 on the step screen.
        SensorHub.manager.init(requireContext(), 8)
        CompassAlignmentManager.fragment = this
        AnimationState.callback = DispatchHolder(target = this, type = 2)
        // Cleared for each new view, so a view rebuilt on the same fragment does not carry over
        // the flag from an earlier onStop.
        listeningStopped = false
        // The reset runs after the callback is pointed at this fragment, so this run starts from a
        // cleared animation state.
        AnimationState.reset()

        // A posted result is dispatched as kind 15 on this fragment. This is the same
        // ObserverAdapter pattern the pixel and step screens use with other kinds.
        viewModel.sensorResult.observe(viewLifecycleOwner, ObserverAdapter(CalibrationDispatcher(this, 15), 10))
    }

    /** After a counted cover (firstHalf) listens for the next one; after the last one listening stays off. */
    fun showHalfway(firstHalf: Boolean) {
        if (firstHalf) SensorHub.manager.startListening()
    }

    /**
     * Same routing as the other calibration screens. Exceptions from navigate are caught and
     * printed.
     */
    fun navigateToNextStep() {
        try {
            val sensors = mainViewModel.dataLiveData.value

            // A null list also leads to calibrationSuccessFragment. Only a list that is loaded and
            // empty ends at successLastFragment.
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
            // The flag is cleared before restarting, so a second onStart without an onStop does
            // not start listening again.
            listeningStopped = false
            SensorHub.manager.startListening()
        }
    }

    override fun onStop() {
        super.onStop()
        // Listening stops whenever the screen is hidden, so the sensor is not read in the
        // background.
        SensorHub.manager.stopListening()
        listeningStopped = true
    }
}
