/*
 * Runs the screen-pixel step of the calibration sequence. onCreateView inflates the layout and
 * fetches a PixelViewModel scoped to this fragment and the MainViewModel scoped to the activity.
 * onViewCreated then wires the skip button, observes the view model's result and starts the colour
 * timer. Results posted to the view model go to CalibrationDispatcher kind 10. navigateToNextStep
 * picks the next screen from MainViewModel's sensor list, and onStop cancels the timer.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.pixel_screen

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import fragmentcomponent.InjectedFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.databinding.ColorDialogBinding
import app.files.CalibrationDispatcher
import app.locale.ConsumableValue
import app.main.MainViewModel
import app.observe.ObserverAdapter
import app.progress.ProgressCountdownTimer
import com.utils.antivirustoolkit.R
import pixel.PixelViewModel

/**
 * Screen-pixel calibration screen: the whole view fades through plain colours for 30 s, then the
 * pixels count as checked.
 */
class CalibrationPixelFragment : InjectedFragment() {

    lateinit var viewModel: PixelViewModel
    lateinit var mainViewModel: MainViewModel
    lateinit var binding: ColorDialogBinding
    var previousColor = Color.WHITE
    var currentColor = Color.WHITE
    private var timer: ProgressCountdownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calibration_pixel_screen, container, false)

        viewModel = ViewModelProvider(this).get(PixelViewModel::class.java)
        // Scoped to the activity, so the sensor list that navigateToNextStep reads is the one
        // shared by the activity's other screens.
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A skip hands on the pixel row as it is, not calibrated, so the sequence goes on to the next step.
        binding.skipButton.setOnClickListener {
            viewModel.sensor.value?.let { viewModel.resultData.value = ConsumableValue(it) }
        }

        // Bound to viewLifecycleOwner, so results stop arriving once this view is destroyed.
        viewModel.resultData.observe(viewLifecycleOwner, ObserverAdapter(CalibrationDispatcher(this, 10), 10))

        timer = ProgressCountdownTimer(this, intArrayOf(Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK))
        timer?.start()
    }

    fun navigateToNextStep() {
        // findNavController and navigate can throw, for example when the fragment is detached or
        // the destination can't be reached from the current one. The error is only printed and the
        // screen stays.
        try {
            val sensors = mainViewModel.dataLiveData.value

            // An empty list goes to the last success screen. A null or non-empty list goes to the
            // per-sensor success screen, so a list of two gives calibrationSuccessFragment.
            if (sensors?.isEmpty() == true) {
                findNavController().navigate(R.id.successLastFragment)
            } else {
                findNavController().navigate(R.id.calibrationSuccessFragment)
            }
        } catch (exe: Exception) {
            exe.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        // The timer starts only in onViewCreated, so once stopped it runs again only when a new
        // view is created.
        timer?.cancel()
    }
}
