package com.utils.antivirustoolkit.ui.antivirus.result

import android.animation.ArgbEvaluator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.databinding.ResultScreenBinding
import com.applovin.impl.sdk.w
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import app.ui.dispatch.ClickDispatcher
import app.data.queries.SensorRepository
import kotlinx.coroutines.launch
import app.main.MainViewModel
import app.observe.ObserverAdapter
import result.AdViewHolder
import app.antivirus.AntivirusHolder
import result.AppViewHolder
import result.AntivirusResultAdapter
import app.functions.FunctionTwoArg
import result.ResultBaseFragment
import app.common2.SuspendStateMachine
import app.model.AnalyticsCategory

class AntivirusResultFragment : ResultBaseFragment() {
    lateinit var viewModel: AntivirusHolder
    lateinit var mainViewModel: MainViewModel
    lateinit var binding: ResultScreenBinding
    var unusedHelper: AppViewHolder? = null
    val resultItems = ArrayList<Any>()

    fun animateSlideUp(view: View) {
        // Set an initial off-screen position
        view.translationY = 1000f

        // Apply animation to slide the view upwards
        view.animate()
            .translationY(0f)
            .setDuration(700)
            .setStartDelay(500)
            .withEndAction(w(4))
            .start()
    }

    fun animateTextColor(textView: TextView, fromColor: Int, toColor: Int) {
        // Set the initial color to the "start" color right away
        textView.setTextColor(fromColor)

        val colorAnimation = android.animation.ValueAnimator().apply {
            setIntValues(fromColor, toColor)
            setEvaluator(ArgbEvaluator()) // Animates with smooth transition of argb values

            // Add listener to apply updated color as the animation progresses
            addUpdateListener(AdViewHolder(textView, 0))

            // Set the duration of the color transition
            duration = 700

            // Delay the start by 500 ms
            startDelay = 500
        }

        // Start the color transition animation
        colorAnimation.start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_antivirus_result, container, false)
        viewModel = ViewModelProvider(this).get(AntivirusHolder::class.java)
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)

        // Launched in viewModelScope, so it is cancelled when the ViewModel is cleared, not when
        // the view is destroyed.
        viewModel.viewModelScope.launch { SuspendStateMachine(24, 0, viewModel)(this) }

        binding.lifecycleOwner = viewLifecycleOwner

        // Request dark status bar icons
        val window: Window = requireActivity().window
        var flags: Int = window.decorView.systemUiVisibility
        // OR-ing keeps the flags already set. The light status bar flag asks the system for dark
        // status bar icons.
        flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // add the flag
        window.decorView.systemUiVisibility = flags


        animateSlideUp(binding.bgGreen)

        animateSlideUp(binding.statisticResultList)

        animateSlideUp(binding.resultResultList)

        // Scale the success icon down to its normal size
        binding.iconSuccess.apply {
            // This uses the same 700 ms duration and 500 ms delay as the slide and colour
            // animations, so they finish together.
            scaleX = 1.3f // Initially scaled up
            scaleY = 1.3f
            animate()
                .scaleX(1f) // Scale down to normal size
                .scaleY(1f)
                .setDuration(700)
                .setStartDelay(500)
                .start()
        }

        // Start color transition for the title
        animateTextColor(binding.title, resources.getColor(R.color.white), resources.getColor(R.color.colorTextDark))

        // Start color transition for the status text
        animateTextColor(binding.textStatus, resources.getColor(R.color.white), resources.getColor(R.color.colorTextDark))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener(ClickDispatcher(this, 1))
        binding.resultResultList.adapter = AntivirusResultAdapter(resultItems)

        // Get and set results
        mainViewModel.historyLiveData.observe(viewLifecycleOwner, ObserverAdapter(FunctionTwoArg(this, 0), 9))

        // Set up recommendations
        binding.recommendationView.setUp(mainViewModel.type, AnalyticsCategory.ANTIVIRUS, SensorRepository(this, 26))

        // If the host is not a MainActivity, or bindAdView throws, the error is only printed and
        // the result screen still shows.
        try {
            (activity as MainActivity).bindAdView(getViewLifecycleOwner(), binding.nativeAd)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
