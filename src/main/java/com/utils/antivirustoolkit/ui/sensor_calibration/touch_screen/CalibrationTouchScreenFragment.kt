/*
 * Hosts the touch-screen calibration screen: it inflates the layout with data binding, binds a
 * fragment-scoped CalibrationViewModel as the progress model, and shares MainViewModel with the
 * activity. Once the view exists, button clicks, drawing events and the view model's resultData
 * are routed back to this fragment through listener objects built from the fragment and a numeric
 * code. navigateAfterCalibration picks the success destination from MainViewModel's data list. The
 * three lateinit properties are set in onCreateView, so nothing may use them before it runs.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.touch_screen

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.files.CalibrationDispatcher as FragmentCallback
import app.sensor2.CalibrationBaseFragment
import app.sensor2.CalibrationClickListener
import app.sensor2.CalibrationViewModel
import com.utils.antivirustoolkit.R
import app.databinding.ScanProgressBinding
import app.calibration.FragmentDrawingListener
import app.main.MainViewModel
import app.observe.ObserverAdapter

class CalibrationTouchScreenFragment: CalibrationBaseFragment() {
    lateinit var touchViewModel: CalibrationViewModel
    lateinit var mainViewModel: MainViewModel
    lateinit var binding: ScanProgressBinding

    fun navigateAfterCalibration() {
        try {
            // True only when the list exists and is empty; a null LiveData value or a non-empty
            // list leads to calibrationSuccessFragment.
            val hasMore = mainViewModel.dataLiveData.value?.isEmpty() == true
            findNavController().navigate(
                if (hasMore) R.id.successLastFragment else R.id.calibrationSuccessFragment
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calibration_touch_screen, container, false)

        touchViewModel = ViewModelProvider(this)[CalibrationViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]

        binding.lifecycleOwner = viewLifecycleOwner
        binding.progressModel = touchViewModel

        val decorView = requireActivity().window.decorView
        // OR-ing keeps every visibility flag already set on the decor view and only adds the light
        // status bar flag.
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.endButton.setOnClickListener(CalibrationClickListener(this, 0))
        binding.startButton.setOnClickListener(CalibrationClickListener(this, 1))
        binding.drawingView.apply {
            // Converts 64 dp to pixels with the system display density and truncates to a whole
            // pixel; at density 3.3 this gives 211.2, stored as 211.
            setStrokeWidth((64 * Resources.getSystem().displayMetrics.density).toInt().toFloat())
            setListener(FragmentDrawingListener(this@CalibrationTouchScreenFragment, 14))
        }
        binding.cancelButton.setOnClickListener(CalibrationClickListener(this, 2))

        // Bound to viewLifecycleOwner so the observer is removed when the view is destroyed, even
        // if the fragment itself lives on.
        touchViewModel.resultData.observe(viewLifecycleOwner, ObserverAdapter(FragmentCallback(this, 22), 19))
    }

}
