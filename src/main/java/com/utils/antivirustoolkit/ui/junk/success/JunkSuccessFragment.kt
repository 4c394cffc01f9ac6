/*
 * Drives a result screen that plays entrance animations and then offers navigation,
 * recommendations and a native ad. onCreateView inflates the binding, gets a fragment-scoped
 * SpeedTestViewModel and an activity-scoped MainViewModel, starts device-info logging and runs the
 * animations. onViewCreated wires the button, observer, recommendation view and ad, using the
 * binding and view models set up earlier, so onCreateView must run first. The background slide,
 * icon shrink and text color fades all use a 700 ms duration and a 500 ms delay so they play as
 * one transition.
 */
package com.utils.antivirustoolkit.ui.junk.success

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity

import app.callbacks2.ActionDispatcher
import app.databinding.JunkSuccessBinding
import app.data.TaggedHolder
import app.main.MainViewModel
import app.model.ProgressState as ProgressType
import app.model.AnalyticsCategory
import kotlinx.coroutines.launch
import viewmodel.BaseFragment
import viewmodel.SpeedTestViewModel

class JunkSuccessFragment : BaseFragment() {

    lateinit var viewModel: SpeedTestViewModel
    lateinit var mainViewModel: MainViewModel
    lateinit var binding: JunkSuccessBinding
    lateinit var adapterResult: filemanager.JunkSuccessAdapter
    var junkStatus: ProgressType? = null

    /**
     * Setting startColor first keeps the text in that color during the 500 ms delay, when the
     * animator does not yet update it. ArgbEvaluator blends each color channel separately; a plain
     * int animation would step through unrelated packed values.
     */
    fun animateTextColor(textView: TextView, startColor: Int, endColor: Int) {
        textView.setTextColor(startColor)
        val colorAnimation = ValueAnimator().apply {
            setIntValues(startColor, endColor)
            setEvaluator(ArgbEvaluator())
            addUpdateListener { animator ->
                textView.setTextColor(animator.animatedValue as Int)
            }
            duration = 700 // Match this duration with the bgGreen animation
            startDelay = 500 // Match start delay with the bgGreen animation
        }
        colorAnimation.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_junk_success,
            container,
            false
        )

        viewModel = ViewModelProvider(this).get(SpeedTestViewModel::class.java)
        // Scoping to requireActivity() shares this MainViewModel with the activity and its other
        // fragments; the SpeedTestViewModel above belongs to this fragment alone.
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)


       // The coroutine runs in the view model's scope, so it can continue after this fragment's
       // view is destroyed, until the view model is cleared.
       viewModel.viewModelScope.launch {
            viewModel.logDeviceInfo()
        }

        binding.lifecycleOwner = viewLifecycleOwner
        // Switch the status bar back to light icons
        val decorView = requireActivity().window.decorView
        // ANDing with the inverted flag clears only the light-status-bar bit and keeps every other
        // system UI flag already set.
        decorView.systemUiVisibility =
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        binding.apply {
            // Starts 1000 px below its laid-out position and slides up to 0.
            bgGreen.translationY = 1000f
            bgGreen.animate().translationY(0f).setDuration(700).setStartDelay(500)
                .withEndAction { }
                .start()

            // Starts 30% larger and shrinks back to natural size, in step with the background
            // slide.
            iconSuccess.scaleX = 1.3f
            iconSuccess.scaleY = 1.3f
            iconSuccess.animate().scaleY(1f).scaleX(1f).setDuration(700).setStartDelay(500)
                .start()

            // Set initial color and animate to the new color
            animateTextColor(title, resources.getColor(R.color.white), resources.getColor(R.color.colorTextDark))
            animateTextColor(size, resources.getColor(R.color.white), resources.getColor(R.color.colorTextDark))
            animateTextColor(subtitle, resources.getColor(R.color.white), resources.getColor(R.color.colorTextLight))
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            actionButton.setOnClickListener {
                // With inclusive false, every destination above basicOptimization is popped and
                // basicOptimization stays on top; if it is not on the back stack, nothing is
                // popped.
                findNavController().popBackStack(R.id.basicOptimization, false)
            }
        }

        // Bound to viewLifecycleOwner, so the observer is removed when this view is destroyed and
        // cannot outlive the binding.
        mainViewModel.batteryLiveData.observe(viewLifecycleOwner) { entry ->
            ActionDispatcher(this, 23)(entry)
        }

        binding.recommendationView.setUp(
            mainViewModel.type,
            AnalyticsCategory.JUNK,
            TaggedHolder(this, 23)
        )

        // The cast fails if the fragment is detached or hosted by another activity; the catch only
        // logs, so a missing ad never breaks the screen.
        try {
            (activity as MainActivity).bindAdView(viewLifecycleOwner, binding.nativeAd)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
