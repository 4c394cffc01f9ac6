/*
 * Shows a looping raw video on an ExoPlayer while SensorHub runs in mode 9 and ProgressTracker
 * reports to a SensorRepository built on this fragment. The player is prepared when the view is
 * created and again on each resume, stopped on pause, and released with the view. ProgressTracker
 * is reset on view creation and on every resume. SensorHub listening stops in onStop. Results
 * reach the fragment through sensorResult, which is observed with an ObserverAdapter around a
 * CalibrationDispatcher.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.gyroscope

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.common.MediaItem
import androidx.navigation.fragment.findNavController
import app.calibration.sensor.ProgressTracker
import app.files.CalibrationDispatcher
import app.locale.ConsumableValue
import app.observe.ObserverAdapter
import app.databinding.SkipAnimationBaseBinding
import app.main.MainViewModel
import app.ui.dispatch.GyroscopeBaseFragment
import app.ui.dispatch.SensorCalibrationViewModel
import com.utils.antivirustoolkit.R
import sensor.SensorHub

/**
 * Gyroscope calibration screen with a looping clip. It advances on skip, on the ProgressTracker
 * callback, or when sensorResult hands on the calibrated sensor.
 */
class CalibrationGyroscopeFragment : GyroscopeBaseFragment() {

    /**
     * Created lazily in preparePlayer and kept across pause and resume. It is released and set to
     * null only in onDestroyView.
     */
    private var player: ExoPlayer? = null
    lateinit var viewModel: SensorCalibrationViewModel
    lateinit var mainViewModel: MainViewModel
    lateinit var binding: SkipAnimationBaseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calibration_gyroscope, container, false)

        viewModel = ViewModelProvider(this).get(SensorCalibrationViewModel::class.java)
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
        // preparePlayer attaches the player to binding.animationContainer.playerView, so it must
        // run after onCreateView has set binding.
        preparePlayer()

        // Initialize SensorHub with the context
        SensorHub.manager.init(requireContext(), 9)

        // ProgressTracker is shared, static state. Its listener keeps a reference to this fragment
        // after the fragment leaves the screen.
        ProgressTracker.listener = app.data.queries.SensorRepository(this, 18)

        ProgressTracker.reset()

        // A skip hands on the gyroscope's row as it is, not calibrated, so the sequence goes on to the next step.
        binding.skipButton.setOnClickListener {
            // When sensorData has no value, the click does nothing.
            viewModel.sensorData.value?.let { viewModel.sensorResult.value = ConsumableValue(it) }
        }

        // Observe sensor result
        viewModel.sensorResult.observe(viewLifecycleOwner, ObserverAdapter(CalibrationDispatcher(this, 2), 10))
    }

    private fun preparePlayer() {
        val uri = Uri.parse("android.resource://${requireContext().resources.getResourcePackageName(
            R.raw.wrap)}/${requireContext().resources.getResourceTypeName(R.raw.wrap)}/${requireContext().resources.getResourceEntryName(R.raw.wrap)}")
        val mediaItem = MediaItem.fromUri(uri)


        // Reusing an existing player means a resume after onPause does not build a second one.
        if (player == null) {
            player = ExoPlayer.Builder(requireContext()).build()
        }
        binding.animationContainer.playerView.player = player

        // onPause calls stop(), which returns ExoPlayer to its idle state, so prepare() must run
        // again here. REPEAT_MODE_ALL replays the clip without end.
        player?.apply {
            setMediaItem(mediaItem)
            repeatMode = Player.REPEAT_MODE_ALL
            playWhenReady = true
            prepare()
        }
    }

    fun navigateToNextStep() {
        try {
            val sensors = mainViewModel.dataLiveData.value

            // A null list counts as not empty and leads to calibrationSuccessFragment. Only an
            // empty list leads to successLastFragment.
            if (sensors?.isEmpty() == true) {
                findNavController().navigate(R.id.successLastFragment)
            } else {
                findNavController().navigate(R.id.calibrationSuccessFragment)
            }
        } catch (exe: Exception) {
            // Navigation failures, such as an unreachable destination, are printed and do not
            // reach the caller.
            exe.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        preparePlayer()

        // The tracker starts over each time the screen comes back.
        ProgressTracker.reset()
    }

    override fun onStop() {
        super.onStop()
        SensorHub.manager.stopListening()
    }

    override fun onPause() {
        super.onPause()
        player?.stop()
    }

    override fun onDestroyView() {
        // The view is detached before the player is released, so the PlayerView holds no reference
        // to a released player. super is called last, while binding is still usable.
        binding.animationContainer.playerView.player = null
        player?.release()
        player = null
        super.onDestroyView()
    }
}
