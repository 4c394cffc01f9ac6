/*
 * Sets up the intro screen: it inflates the binding, fills a two-row horizontal list with one
 * entry per AnalyticsCategory and wires touch and click handlers. Two boolean flags decide the
 * enabled state, background, alpha and the visibility of binding.f through updateButtonState. A
 * Handler posts IntroAutoScroller on resume and removes it on stop, so it only runs while the
 * screen is active. navigateNext chooses between MainActivity's permission flow and the dashboard
 * depending on mainViewModel.isEnabled().
 */
package com.utils.antivirustoolkit.ui.intro

import android.os.Bundle
import app.callbacks2.ActionDispatcher
import app.ui.dispatch.ClickDispatcher
import android.os.Handler
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.e
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import app.databinding.FragmentIntroBinding
import intro.AppCallback
import intro.AppsMonitoringViewModel
import intro.IntroAutoScroller
import intro.IntroEmptyViewModel
import intro.IntroSectionAdapter
import intro.IntroTouchListener
import intro.SlowSmoothScroller
import app.main.MainViewModel
import app.model.AnalyticsCategory

class IntroFragment : AppCallback(), AppsMonitoringViewModel {

    private lateinit var viewModel: IntroEmptyViewModel
    lateinit var mainViewModel: MainViewModel
    internal lateinit var binding: FragmentIntroBinding
    internal lateinit var adapter: IntroSectionAdapter
    /**
     * Two flags that must both be true for binding.b to be enabled. In the code shown, only the
     * second flag is written, by the listener on binding.d.
     */
    var checkStates = Pair(false, false)
    internal val handler = Handler()
    /**
     * Holds this fragment and is posted to and removed from handler in onResume and onStop.
     */
    internal val navigateRunnable = IntroAutoScroller(this)

    /**
     * binding.b keeps the gray background unless the second flag is true. With the second flag
     * true, the first flag chooses between full alpha with binding.f hidden and 0.35 alpha with
     * binding.f shown.
     */
    fun updateButtonState() {
        binding.b.isEnabled = checkStates.first && checkStates.second
        when {
            !checkStates.first && !checkStates.second -> {
                binding.b.setBackgroundResource(R.drawable.bg_btn_gray)
                binding.f.visibility = View.GONE
            }

            checkStates.first && !checkStates.second -> {
                binding.b.setBackgroundResource(R.drawable.bg_btn_gray)
                binding.f.visibility = View.GONE
            }

            !checkStates.first && checkStates.second -> {
                binding.b.setBackgroundResource(R.drawable.bg_btn_blue)
                binding.b.alpha = 0.35f
                binding.f.visibility = View.VISIBLE
            }

            checkStates.first && checkStates.second -> {
                binding.b.setBackgroundResource(R.drawable.bg_btn_blue)
                binding.b.alpha = 1f
                binding.f.visibility = View.GONE
            }
        }
    }

    /**
     * Navigation errors are printed rather than rethrown. For example, the Navigation library
     * throws IllegalArgumentException when the action is not reachable from the current
     * destination.
     */
    internal fun navigateNext() {
        try {
            if (mainViewModel.isEnabled()) {
                (activity as MainActivity?)?.apply {
                    navigateToPermissionIntro()
                }
            } else {
                this.findNavController()
                    .navigate(R.id.action_introFragment_to_dashboardFragment)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_intro, container, false
        )
        viewModel = ViewModelProvider(this).get(IntroEmptyViewModel::class.java)
        // Scoped to the activity, so other fragments of that activity see the same MainViewModel
        // instance.
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)

        e.K(requireActivity())
        // The padding values come from e.w and e.u, called on the activity.
        binding.root.setPadding(
            0,
            e.w(requireActivity()), 0,
            e.u(requireActivity())
        )

        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.a.visibility = View.GONE
        // A delay of 0 still runs the runnable on a later pass of the main loop, after onResume
        // has returned.
        handler.postDelayed(
            navigateRunnable,
            0
        )
    }

    override fun onStop() {
        super.onStop()
        binding.a.visibility = View.VISIBLE
        // Pairs with the post in onResume, so the runnable cannot fire while the fragment is
        // stopped.
        handler.removeCallbacks(navigateRunnable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.e.movementMethod = LinkMovementMethod.getInstance()
        // Only the second flag, the policy checkbox, is updated here. The first keeps its previous value.
        binding.d.setOnCheckedChangeListener { _, isChecked ->
            checkStates = Pair(checkStates.first, isChecked)
            updateButtonState()
        }

        adapter = IntroSectionAdapter(
            AnalyticsCategory.values().toList(),
            this,
        )

        // A horizontal grid with two rows whose smoothScrollToPosition uses SlowSmoothScroller in
        // place of the default scroller.
        val llm = object : GridLayoutManager(requireContext(), 2, RecyclerView.HORIZONTAL, false) {
            override fun smoothScrollToPosition(
                recyclerView: RecyclerView,
                state: RecyclerView.State,
                position: Int
            ) {
                val smoothScroller: RecyclerView.SmoothScroller =
                    SlowSmoothScroller(requireContext())
                smoothScroller.targetPosition = position
                startSmoothScroll(smoothScroller)
            }
        }

        binding.c.addOnItemTouchListener(IntroTouchListener(this))
        binding.c.layoutManager = llm
        binding.c.adapter = adapter

        // Observed with viewLifecycleOwner, so the observer is dropped when the view is destroyed,
        // and each value is passed to an ActionDispatcher built with code 15.
        mainViewModel.flagLiveData.observe(viewLifecycleOwner) {
            ActionDispatcher(this, 15)(it)
        }
        binding.b.setOnClickListener(ClickDispatcher(this, 14))
    }
}
