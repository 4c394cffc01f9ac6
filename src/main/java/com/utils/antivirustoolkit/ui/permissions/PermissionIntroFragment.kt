/*
 * Intro screen that shows permission status and animates two figures taken from
 * MainViewModel.pendingMessage. onResume checks the storage and usage permissions, posts the
 * inverse result to enabledState, and switches the status card and action button between their
 * granted and request looks. onViewCreated parses the pending size and percent strings and counts
 * each up from zero. If parsing fails, the raw strings are shown instead. The skip button, status
 * card and action button all use NavigationClickListener, each with its own index.
 */
package com.utils.antivirustoolkit.ui.permissions

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.lifecycle.ViewModelProvider
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import app.databinding.FragmentPermissionIntroBinding
import app.main.MainViewModel
import app.model.PermissionType
import app.permission.ui.AnimatedValueTextListener
import app.permission.ui.NavigationClickListener
import app.permission.ui.PermissionIntroViewModel

class PermissionIntroFragment : Fragment() {

    lateinit var mainViewModel: MainViewModel
    lateinit var binding: FragmentPermissionIntroBinding

    val permissionStates = arrayListOf<Pair<PermissionType, Boolean>>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_permission_intro, container, false)

        val permissionViewModel = ViewModelProvider(this).get(PermissionIntroViewModel::class.java)

        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner

        com.bumptech.glide.e.K(requireActivity())
        binding.root.setPadding(0, 0, 0, com.bumptech.glide.e.u(requireActivity()))

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        permissionStates.clear()
        permissionStates.add(PermissionType.STORAGE to (activity as MainActivity).hasStoragePermission())
        permissionStates.add(PermissionType.USAGE to (activity as MainActivity).hasUsageStatsPermission())

        val enabled = permissionStates.all { it.second }
        // The status card accepts clicks only while a permission is missing, which is the opposite
        // of the action button below.
        binding.stateContainer.isClickable = ! enabled
        // postValue delivers the value asynchronously on the main thread, so observers may see it
        // after this method returns.
        mainViewModel.enabledState.postValue(! enabled)
        if (enabled) {
            binding.stateContainer.setBackgroundResource(R.drawable.bg_corner_12_gray_stroked)
            binding.stateDetail.visibility = View.GONE
            binding.stateImage.setImageResource(R.drawable.ic_permission_state_success)
        } else {
            binding.stateContainer.setBackgroundResource(R.drawable.bg_corner_12_white)
            binding.stateDetail.visibility = View.VISIBLE
            binding.stateImage.setImageResource(R.drawable.ic_permission_state_request)
        }

        if (enabled) {
            // The action button is clickable only when both permissions are granted.
            binding.actionButton.isClickable = true
            binding.actionButton.setBackgroundResource(R.drawable.bg_corner_12_white)
            binding.actionIcon.visibility = View.VISIBLE
            binding.actionImage.setImageResource(R.drawable.ic_permission_success)
            binding.actionBackground.setBackgroundResource(R.color.colorPrimary)
            // context is null once the fragment is detached; let skips the colour change in that
            // case.
            context?.let { binding.actionText.setTextColor(it.getColor(R.color.colorTextDark)) }
            binding.titleText.text = getString(R.string.permission_onboarding_title2)
        } else {
            binding.actionButton.isClickable = false
            binding.actionButton.setBackgroundResource(R.drawable.bg_corner_12_gray_stroked)
            binding.actionIcon.visibility = View.GONE
            binding.actionImage.setImageResource(R.drawable.ic_permission_request)
            binding.actionBackground.setBackgroundResource(R.color.colorInactive)
            context?.let { binding.actionText.setTextColor(it.getColor(R.color.colorTextLight)) }
            binding.titleText.text = getString(R.string.permission_onboarding_title1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val pendingMessage = mainViewModel.pendingMessage.value
        val sizeText = pendingMessage?.first
        val percentText = pendingMessage?.second
        try {
            // Example: "2.5 GB" splits on the space into "2.5", which parses to 2.5f. A null value
            // falls back to "1 GB", which gives 1.0f. Both strings are parsed before either
            // animator starts, so a failure in either parse starts neither animation.
            val sizeValue = (sizeText ?: "1 GB").split(" ")[0].toFloat()
            // Example: "30%" gives "30", which parses to 30. A value such as "12.5%" throws
            // NumberFormatException and ends up in the catch block.
            val percentValue = (percentText ?: "10%").split("%")[0].toInt()

            // Runs from 0 to the parsed value over 5000 ms and slows toward the end. Each listener
            // receives the fragment and its own index.
            val sizeAnimator = ValueAnimator.ofFloat(0f, sizeValue).apply {
                duration = 5000
                interpolator = LinearOutSlowInInterpolator()
                addUpdateListener(AnimatedValueTextListener(this@PermissionIntroFragment, 0))
            }
            sizeAnimator.start()

            val percentAnimator = ValueAnimator.ofInt(0, percentValue).apply {
                duration = 5000
                interpolator = LinearOutSlowInInterpolator()
                addUpdateListener(AnimatedValueTextListener(this@PermissionIntroFragment, 1))
            }
            percentAnimator.start()
        } catch (e: Exception) {
            // Defaults replace null inputs before parsing, so this block runs only when a non-null
            // string fails to parse or an animator throws. The other field may still be null here,
            // which shows no text.
            binding.sizeText.text = sizeText
            binding.percentText.text = percentText
            e.printStackTrace()
        }

        binding.skipButton.setOnClickListener(NavigationClickListener(this, 0))
        binding.stateContainer.setOnClickListener(NavigationClickListener(this, 1))
        binding.actionButton.setOnClickListener(NavigationClickListener(this, 2))
    }
}
