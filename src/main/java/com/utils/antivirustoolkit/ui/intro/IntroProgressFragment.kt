/*
 * Runs the intro's progress screen: onCreateView inflates the layout and takes an activity-wide
 * MainViewModel and a fragment-own IntroViewModel, onViewCreated fills the step list from a string
 * array and builds two pulsing shield animators, and onResume and onPause restart or cancel the
 * ProgressTimer and those animators. Leaving always goes through finishOnSetupEnd, which
 * finishIntro reaches either directly or after the interstitial held by MainViewModel.
 */
package com.utils.antivirustoolkit.ui.intro

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.databinding.IntroProgressBinding
import app.main.MainViewModel
import app.progress2.ProgressTimer
import com.bumptech.glide.c_2
import com.bumptech.glide.e
import com.utils.antivirustoolkit.R
import intro.BaseIntroFragment
import intro.IntroProgressAdapter
import intro.IntroViewModel

class IntroProgressFragment : BaseIntroFragment() {
    lateinit var viewModel: IntroViewModel
    lateinit var mainViewModel: MainViewModel
    lateinit var binding: IntroProgressBinding

    internal lateinit var adapter: IntroProgressAdapter

    /**
     * Null until the first onResume; each resume cancels the old timer before starting a new one,
     * so two never run together.
     */
    var timer: ProgressTimer? = null

    var currentStep = 0
    /**
     * Passed to IntroProgressAdapter as its starting index when the list is built.
     */
    var selectedIndex = 0
    var lastStep = 0
    var animating = false

    /**
     * Kept so onPause can cancel and onResume restart the pulse built in onViewCreated.
     */
    var scaleXAnimator: ObjectAnimator? = null
    var scaleYAnimator: ObjectAnimator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_intro_progress, container, false)

        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        viewModel = ViewModelProvider(this)[IntroViewModel::class.java]

        val activity = requireActivity()
        e.J(activity)

        binding.root.apply {
            setPadding(0, 0, 0, e.u(activity))
        }

        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        timer?.cancel()
        scaleXAnimator?.cancel()
        scaleYAnimator?.cancel()
    }

    override fun onResume() {
        super.onResume()
        timer?.cancel()
        timer = ProgressTimer(this).apply { start() }
        // When the intro was already shown, applyViewModelState cancels the timer just started,
        // shows the skip button and dims the list.
        if (viewModel.introShown) applyViewModelState()
        scaleXAnimator?.start()
        scaleYAnimator?.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = resources.getStringArray(R.array.intro_progress_array).toList().let { IntroProgressAdapter(it, selectedIndex) }
        binding.contentView.adapter = adapter

        // Grows the shield from 1 to 1.2 in 1000 ms after a 1000 ms delay; REVERSE runs every
        // repeat the other way, so one grow-and-shrink takes 2000 ms.
        scaleXAnimator = ObjectAnimator.ofFloat(binding.shield, "scaleX", 1f, 1.2f).apply {
            duration = 1000
            startDelay = 1000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }

        scaleYAnimator = ObjectAnimator.ofFloat(binding.shield, "scaleY", 1f, 1.2f).apply {
            duration = 1000
            startDelay = 1000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }

        scaleXAnimator?.start()
        scaleYAnimator?.start()

        binding.skipButton.setOnClickListener {
            finishIntro()
        }
    }

    fun finishIntro() {
        timer?.cancel()
        c_2.W(requireContext(), "FIRST_START", false)
        // Both branches below end here: the dashboard with no arguments and the intro popped.
        fun start() {
            finishOnSetupEnd(null, true)
        }
        // When an interstitial is available it runs start() once it is done
        val interstitial = mainViewModel.interstitial
        if (interstitial != null) interstitial.showInterstitial(this.requireActivity()) { start() } else start()
    }

    /** Leaves the intro for the dashboard with [args]; [removeIntro] drops the intro from the back stack. */
    fun finishOnSetupEnd(args: Bundle?, removeIntro: Boolean) {
        // Inclusive popUpTo removes this fragment as well, so Back from the dashboard skips the
        // intro; with removeIntro false no options are passed.
        val options = if (removeIntro) NavOptions.Builder().setPopUpTo(R.id.introProgressFragment, true).build() else null
        findNavController().navigate(R.id.dashboardFragment, args, options)
    }

    fun applyViewModelState() {
        timer?.cancel()
        binding.run {
            // GONE hides the button without keeping its space, and alpha 0.5 draws the list at
            // half opacity.
            skipButton.visibility = if (viewModel.introShown) View.VISIBLE else View.GONE
            contentView.alpha = if (viewModel.introShown) 0.5f else 1f
        }
    }
}
