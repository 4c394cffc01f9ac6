package com.utils.antivirustoolkit.ui.sensor_calibration.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.CalibrationSuccessBinding
import app.main.MainViewModel
import app.ui.dispatch.ClickDispatcher

/**
 * Screen shown after one sensor is calibrated; its button goes on to the next sensor still to
 * calibrate.
 */
class CalibrationSuccessFragment : Fragment() {

    lateinit var viewModel: CalibrationSuccessViewModel
    lateinit var mainViewModel: MainViewModel
    lateinit var binding: CalibrationSuccessBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CalibrationSuccessBinding.inflate(inflater, container, false)

        viewModel = ViewModelProvider(this).get(CalibrationSuccessViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.continueBtn.setOnClickListener(ClickDispatcher(this, 6))
    }
}
