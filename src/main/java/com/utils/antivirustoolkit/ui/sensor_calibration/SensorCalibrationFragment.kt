/*
 * Shows the list of sensors to calibrate and sends the user to the chosen sensor's calibration
 * screen. onCreateView inflates the data-binding layout, takes a CalibrationViewModel scoped to
 * this fragment and a MainViewModel scoped to the activity, and reads the forceCalibrate argument.
 * onViewCreated picks which of two banners to show from a stored flag, rebuilds the SensorAdapter
 * on every sensorsLiveData update, and wires three click targets to SensorClickListener. The
 * adapter and those listeners receive this fragment, and navigateToCalibration turns the chosen
 * SensorModel into a single navigation action.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.e
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.models.SensorModel
import app.databinding.FragmentSensorCalibrationBinding
import app.main.MainViewModel
import app.model.SensorType
import sensorcalibration.BaseSensorFragment
import sensorcalibration.CalibrationViewModel
import sensorcalibration.SensorCalibrationCallbacks
import sensorcalibration.SensorClickListener

class SensorCalibrationFragment : BaseSensorFragment(), SensorCalibrationCallbacks {
    lateinit var viewModel: CalibrationViewModel
    lateinit var mainViewModel: MainViewModel
    lateinit var binding: FragmentSensorCalibrationBinding
    /**
     * Read from the forceCalibrate argument in onCreateView.
     */
    var forceCalibrate: Boolean = false


    override fun navigateToCalibration(sensor: SensorModel) {
        // Navigation runs only while the current destination is this screen. A second tap after
        // leaving would otherwise call an action the new destination does not own, which
        // NavController rejects with an exception.
        when (findNavController().currentDestination?.id) {
            R.id.sensorCalibrationFragment -> {
                // The model holds the type as a string that must match a SensorType name exactly;
                // valueOf throws IllegalArgumentException for anything else, e.g. a lowercase
                // "accelerometer".
                when (SensorType.valueOf(sensor.sensor)) {
                    SensorType.ACCELEROMETER -> findNavController().navigate(R.id.action_sensorCalibrationFragment_to_calibrationAccelerometerFragment)
                    SensorType.GYROSCOPE -> findNavController().navigate(R.id.action_sensorCalibrationFragment_to_calibrationGyroscopeFragment)
                    SensorType.COMPASS -> findNavController().navigate(R.id.action_sensorCalibrationFragment_to_calibrationCompassFragment)
                    SensorType.LIGHT -> findNavController().navigate(R.id.action_sensorCalibrationFragment_to_calibartionLightFragment)
                    SensorType.PROXIMITY -> findNavController().navigate(R.id.action_sensorCalibrationFragment_to_calibrationProxomityFragment)
                    SensorType.TOUCH_SCREEN -> findNavController().navigate(R.id.action_sensorCalibrationFragment_to_calibrationTouchScreenFragment)
                    SensorType.PIXEL ->findNavController().navigate(R.id.action_sensorCalibrationFragment_to_calibrationPixelFragment)
                    SensorType.STEP -> findNavController().navigate(R.id.action_sensorCalibrationFragment_to_calibrationStepFragment)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sensor_calibration, container, false)
        // This view model lives and dies with the fragment, while MainViewModel below is shared by
        // every fragment of the same activity.
        viewModel = ViewModelProvider(this)[CalibrationViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        binding.lifecycleOwner = viewLifecycleOwner


        // The ?. and ?: together give false both when the fragment has no arguments and when the
        // key is absent.
        forceCalibrate = arguments?.getBoolean("forceCalibrate", false) ?: false
        e.K(requireActivity())
        binding.run {
            root.setPadding(0, e.w(requireActivity()), 0, e.u(requireActivity()))
        }


        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize visibilities based on calibration state
        binding.apply {
            // The flag reads as true whenever it has never been written to settings_toolkit_av.
            val isFirstCalibration = requireContext().getSharedPreferences(
                "settings_toolkit_av",
                Context.MODE_PRIVATE
            ).getBoolean("FIRST_CALIBRATION", true)

            // The two views are complementary: with the flag true only repeatCalibrationView is
            // visible, and with it false only firstCalibrationView is.
            firstCalibrationView.visibility = if (isFirstCalibration) View.GONE else View.VISIBLE
            repeatCalibrationView.visibility = if (!isFirstCalibration) View.GONE else View.VISIBLE
        }
        // Observe sensors data
        viewModel.sensorsLiveData.observe(viewLifecycleOwner) { list ->
            binding.sensorsRecyclerView.adapter = SensorAdapter(list, this)
        }

        // Each target gets its own SensorClickListener bound to this fragment with a distinct
        // index: 0 for the start button, 1 and 2 for the two banners.
        binding.startButton.setOnClickListener(SensorClickListener(this, 0))
        binding.firstCalibrationView.setOnClickListener(SensorClickListener(this, 1))
        binding.repeatCalibrationView.setOnClickListener(SensorClickListener(this, 2))
    }


}
