package com.utils.antivirustoolkit.ui.sensor_calibration.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fragmentcomponent.InjectedFragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.CalibrationSuccessBinding
import app.main.MainViewModel
import app.model.SensorType
import com.bumptech.glide.c_2
import app.ui.dispatch.ClickDispatcher

/**
 * Screen shown after one sensor is calibrated, with that sensor's name and icon; its button goes
 * on to the next sensor still to calibrate.
 */
class CalibrationSuccessFragment : InjectedFragment() {

    lateinit var viewModel: CalibrationSuccessViewModel
    lateinit var mainViewModel: MainViewModel
    lateinit var binding: CalibrationSuccessBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CalibrationSuccessBinding.inflate(inflater, container, false)

        viewModel = ViewModelProvider(this).get(CalibrationSuccessViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sensor calibrated last, by its name and success icon.
        mainViewModel.calibrationData.value?.lastOrNull()?.let {
            c_2.setSensorLabel(binding.title, SensorType.valueOf(it.sensor))
            c_2.setSensorSuccessIcon(binding.icon, SensorType.valueOf(it.sensor))
        }
        binding.continueBtn.setOnClickListener(ClickDispatcher(this, 6))
    }
}
