/*
 * Runs the accelerometer calibration screen: it loops a shake video, drives the shared SensorHub
 * through MainHandlerHolder, and moves on once calibration ends. onViewCreated initialises the
 * hub, installs a SensorCallback for this fragment and starts listening. After that, onResume
 * restarts video and listening, onPause stops the video, onStop stops listening, and onDestroyView
 * releases the player. Values passed to updateProgress fill readingsLiveData, whose observer
 * enables the Next button once any reading exists. onCalibrationFinished marks the sensor
 * calibrated, moves it between the two lists held by the activity-scoped MainViewModel, saves it
 * through the repository and then calls navigateAfterCalibration.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.accelerometer

import app.calibration.AccelerometerViewModel
import app.calibration.InjectableFragment
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController
import app.data.queries.SensorRepository as SensorCallback
import com.bumptech.glide.e
import com.utils.antivirustoolkit.R
import app.databinding.FragmentCalibrationAccelerometerBinding
import app.main.MainViewModel
import sensor.SensorHub
import app.calibration.sensor.MainHandlerHolder
import androidx.lifecycle.viewModelScope
import app.model.SensorType
import com.utils.antivirustoolkit.data.models.SensorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class CalibrationAccelerometerFragment : InjectableFragment() {
    lateinit var viewModel: AccelerometerViewModel
    lateinit var mainViewModel: MainViewModel
    private lateinit var binding: FragmentCalibrationAccelerometerBinding
    /**
     * Created lazily by playShakeVideo and reused across pause and resume; released and set to
     * null in onDestroyView, so the next view builds a fresh player.
     */
    private var player: ExoPlayer? = null

    fun navigateAfterCalibration() {
        try {
            val data = mainViewModel.dataLiveData.value
            // A non-null empty list means no sensor is left, so the final success screen is shown;
            // a null or non-empty list goes to the ordinary one. Example: if dataLiveData held
            // only the accelerometer, onCalibrationFinished removes it before calling here, so
            // this branch is taken.
            if (data != null && data.isEmpty()) {
                findNavController().navigate(R.id.successLastFragment)
            } else {
                findNavController().navigate(R.id.calibrationSuccessFragment)
            }
        } catch (e: Exception) {
            // NavController throws when the fragment is no longer inside a navigation host or the
            // destination is unknown; the exception is printed and the screen stays where it is.
            e.printStackTrace()
        }
    }

    private fun playShakeVideo() {
        // Create the MediaItem
        val videoUri = Uri.parse("android.resource://${requireContext().resources.getResourcePackageName(R.raw.shake)}/${requireContext().resources.getResourceTypeName(R.raw.shake)}/${requireContext().resources.getResourceEntryName(R.raw.shake)}")
        val mediaItem = MediaItem.fromUri(videoUri)

        // Initialize player if needed
        if (player == null) {
            player = ExoPlayer.Builder(requireContext()).build()
        }

        // Set up player view
        binding.content.playerView.player = player

        player?.apply {
            // Setting the item and preparing again also restarts playback after onPause has called
            // stop, because a stopped player has to be prepared before it can play.
            setMediaItem(mediaItem)
            // REPEAT_MODE_ALL loops the single clip for as long as the screen is shown.
            repeatMode = Player.REPEAT_MODE_ALL
            playWhenReady = true
            prepare()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calibration_accelerometer, container, false)
        // MainViewModel comes from the activity, so the sensor lists changed in
        // onCalibrationFinished are the same objects SensorCalibrationFragment obtains.
        viewModel = ViewModelProvider(this)[AccelerometerViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        binding.lifecycleOwner = viewLifecycleOwner


        e.K(requireActivity())
        binding.run {
            root.setPadding(0, e.w(requireActivity()), 0, e.u(requireActivity()))
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Only playback stops here; the sensor keeps listening until onStop.
        player?.stop()
    }

    override fun onResume() {
        super.onResume()
        playShakeVideo()

        // Register sensor listener
        MainHandlerHolder.mode = 0
        MainHandlerHolder.state = 0
        // Listening that onStop ended starts again here with the handler reattached, after mode
        // and state are reset to the same 0 values used in onViewCreated.
        SensorHub.manager.apply {
            setMessageHandler(MainHandlerHolder.mainHandler)
            startListening()
        }
    }

    /** Records the calibration progress as the latest reading, which enables Next. */
    fun updateProgress(percent: Int) {
        // The + builds a new list, so assigning it changes the value and notifies observers;
        // setting value must happen on the main thread. Example: an empty list given 40 becomes
        // [40.0].
        viewModel.readingsLiveData.value = viewModel.readingsLiveData.value.orEmpty() + percent.toFloat()
    }

    /** Writes the accelerometer as calibrated, moves it to the calibrated list and goes on. */
    fun onCalibrationFinished() {
        // If the view model holds no sensor, a new model is made, named after
        // SensorType.ACCELEROMETER, with its other fields null.
        val sensor = viewModel.sensor.value ?: SensorModel(SensorType.ACCELEROMETER.name, null, null, null)
        sensor.isOk = true
        sensor.lastFixed = System.currentTimeMillis()
        // Both lists are changed in place, so their LiveData observers are not notified, and
        // either step is skipped when that list value is null. The removal matters because
        // navigateAfterCalibration reads dataLiveData right after.
        mainViewModel.calibrationData.value?.add(sensor)
        mainViewModel.dataLiveData.value?.removeIf { it.sensor == sensor.sensor }
        // The save runs in viewModelScope with the flow on Dispatchers.IO, so it ends with the
        // view model rather than with this view.
        viewModel.viewModelScope.launch { viewModel.repository.updateSensor(sensor).flowOn(Dispatchers.IO).collect() }
        navigateAfterCalibration()
    }

    override fun onStop() {
        super.onStop()
        // Unregister sensor listener
        SensorHub.manager.stopListening()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view drops its reference before release, so it never holds a released player.
        binding.content.playerView.player = null
        player?.release()
        player = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        playShakeVideo()

        // Register sensor listener
        SensorHub.manager.init(requireContext(), 10)
        // MainHandlerHolder is shared static state: the listener set here points at this fragment,
        // and mode and state are reset to 0 before listening starts.
        MainHandlerHolder.listener = SensorCallback(this, 17)
        MainHandlerHolder.mode = 0
        MainHandlerHolder.state = 0
        SensorHub.manager.apply {
            setMessageHandler(MainHandlerHolder.mainHandler)
            startListening()
        }

        // This click handler is on binding.nextButton, while the observer below enables and styles
        // binding.content.nextButton.
        binding.nextButton.setOnClickListener { navigateAfterCalibration() }


        viewModel.readingsLiveData.observe(viewLifecycleOwner) {
            // Any recorded reading, even 0, enables the button; an empty list disables it and
            // switches to the disabled background.
            if (it.isNotEmpty()) {
                binding.content.nextButton.isEnabled = true
                binding.content.nextButton.setBackgroundResource(R.drawable.bg_btn_start)
            } else {
                binding.content.nextButton.isEnabled = false
                binding.content.nextButton.setBackgroundResource(R.drawable.bg_btn_start_disable)
            }
        }
    }
}
