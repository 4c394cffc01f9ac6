/*
 * Runs the light sensor calibration screen over a looping raw video played on an ExoPlayer. When
 * SensorHub.manager reports hasSensor, it is set up in mode 5, with an ImageCache on
 * ProgressConstants, density set to 0 and mainHandler as its listener, and listening starts.
 * Without the sensor, it is set up in mode 8, and AnimationState gets an ImageCache callback and
 * is reset. A true value on stateLiveData, or the skip button, sends the light row through
 * CalibrationDispatcher(this, 7). navigateToSensor maps a SensorModel to its calibration
 * destination, and navigateToNextStep picks the closing screen. listeningStopped connects onStop
 * and onResume so that listening restarts only after a stop.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.light

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController
import app.calibration.sensor.AnimationState
import app.calibration.sensor.ProgressConstants as LightSensorTracker
import app.databinding.SkipAnimationAltBaseBinding
import app.files.CalibrationDispatcher
import app.locale.ConsumableValue
import app.main.MainViewModel
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.models.SensorModel
import lightsensor.LightBaseFragment
import images.ImageCache
import lightsensor.LightViewModel
import sensor.SensorHub
import app.model.SensorType

class CalibrationLightFragment : LightBaseFragment() {


    private var player: ExoPlayer? = null
    /**
     * Set true in onStop and cleared in onResume and onDestroyView. The first resume after
     * onViewCreated therefore does not start listening a second time.
     */
    private var listeningStopped = false
    lateinit var viewModel: LightViewModel
    lateinit var mainViewModel: MainViewModel
    private lateinit var binding: SkipAnimationAltBaseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calibration_light, container, false)

        viewModel = ViewModelProvider(this).get(LightViewModel::class.java)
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
        preparePlayer()

        // The hasSensor check runs before either init call, so it reflects whatever state
        // SensorHub.manager was already in.
        if(SensorHub.manager.hasSensor){

            SensorHub.manager.init(requireContext(), 5)

            LightSensorTracker.imageLoader = ImageCache(this)

            LightSensorTracker.density = 0f

            SensorHub.manager.setSensorListener(LightSensorTracker.mainHandler)

            // Start listening to sensor events
            SensorHub.manager.startListening()

        }else{

            SensorHub.manager.init(requireContext(), 8)
            AnimationState.callback = ImageCache(this)
            AnimationState.reset()
        }

        // A skip hands on the light sensor's row from the sensors still to calibrate, not calibrated, so the
        // sequence goes on to the next step.
        binding.skipButton.setOnClickListener {
            // Picks the first row in the remaining sensors whose name equals
            // SensorType.LIGHT.name. If the list is null or has no such row, the click does
            // nothing.
            mainViewModel.dataLiveData.value?.firstOrNull { it.sensor == SensorType.LIGHT.name }?.let { CalibrationDispatcher(this, 7).invoke(ConsumableValue(it)) }
        }

        // Observe sensor result
        viewModel.stateLiveData.observe(viewLifecycleOwner, Observer { result ->
            if (result) {
                // The calibrated light sensor goes to the light's result handler, which moves it to the calibrated
                // ones and goes on.
                viewModel.sensor.value?.let { CalibrationDispatcher(this, 7).invoke(ConsumableValue(it)) } ?: navigateToNextStep()
            }
        })
    }

    private fun preparePlayer() {
        val uri = Uri.parse("android.resource://${requireContext().resources.getResourcePackageName(
            R.raw.hand)}/${requireContext().resources.getResourceTypeName(R.raw.hand)}/${requireContext().resources.getResourceEntryName(R.raw.hand)}")
        val mediaItem = MediaItem.fromUri(uri)


        // An existing player is reused across resumes. Only onDestroyView sets it back to null.
        if (player == null) {
            player = ExoPlayer.Builder(requireContext())
                .build()
        }
        binding.animationContainer.playerView.player = player

        // stop() in onPause leaves the player idle, so prepare() must run again on each resume.
        // REPEAT_MODE_ALL keeps the clip looping.
        player?.apply {
            setMediaItem(mediaItem)
            repeatMode = Player.REPEAT_MODE_ALL
            playWhenReady = true
            prepare()
        }
    }

    /**
     * Acts only while the light fragment is the current destination, so a call made after the
     * fragment has navigated away does nothing. For example, a sensor named "GYROSCOPE" leads to
     * calibrationGyroscopeFragment, and a null sensor falls through to navigateToNextStep.
     */
    fun navigateToSensor(sensor: SensorModel?) {
        val navController = findNavController()
        val currentDestination = navController.currentDestination

        if (currentDestination?.id == R.id.calibartionLightFragment) {
            if (sensor != null) {
                // valueOf throws IllegalArgumentException for a name with no matching SensorType
                // entry, and nothing here catches it. Because the when is used as a value, it must
                // cover every entry, and LIGHT maps back to this same destination.
                val destinationId = when (SensorType.valueOf(sensor.sensor)) {
                    SensorType.ACCELEROMETER -> R.id.calibrationAccelerometerFragment
                    SensorType.GYROSCOPE -> R.id.calibrationGyroscopeFragment
                    SensorType.COMPASS -> R.id.calibrationCompassFragment
                    SensorType.LIGHT -> R.id.calibartionLightFragment
                    SensorType.PROXIMITY -> R.id.calibrationProxomityFragment
                    SensorType.TOUCH_SCREEN -> R.id.calibrationTouchScreenFragment
                    SensorType.PIXEL -> R.id.calibrationPixelFragment
                    SensorType.STEP -> R.id.calibrationStepFragment
                }
                findNavController().navigate(destinationId)
                return
            }
            navigateToNextStep()
        }

    }

    /**
     * Only a present, empty remaining list leads to successLastFragment. A null or non-empty list
     * leads to calibrationSuccessFragment.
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
            // Failures from findNavController or navigate are printed, and the screen stays where
            // it is.
            exe.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        preparePlayer()
        // Listening restarts only when onStop ran earlier and the device reports the sensor. In
        // the mode 8 setup, resume does not start listening.
        if (listeningStopped && SensorHub.manager.hasSensor) {
            SensorHub.manager.startListening()
        }
        listeningStopped = false
    }

    override fun onStop() {
        super.onStop()
        listeningStopped = true
        // Both branches call stopListening, so listening stops whether or not hasSensor is true.
        if(SensorHub.manager.hasSensor) {
            SensorHub.manager.stopListening()
        }else{
            SensorHub.manager.stopListening()
        }
    }

    override fun onPause() {
        super.onPause()
        player?.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment instance can outlive its view, so the flag is cleared. A recreated view
        // then starts listening from onViewCreated rather than from onResume.
        listeningStopped = false
        player?.release()
        player = null
    }
}
