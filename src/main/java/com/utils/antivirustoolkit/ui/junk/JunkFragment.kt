/*
 * Draws the junk screen from two sources: each score from the activity-wide MainViewModel sets the
 * toolbar label and widget colour, then starts a JunkViewModel scan whose sizes fill the text
 * views. The clean button, separately, observes what clean() returns and navigates to the cleaning
 * screen with the emitted item count.
 */
package com.utils.antivirustoolkit.ui.junk

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.databinding.JunkBinding
import app.main.MainViewModel
import app.ui.base.HiltFragmentBase
import app.ui.base.JunkFragmentCallback
import app.ui.base.JunkViewModel
import app.ui.dispatch.ClickDispatcher
import com.bumptech.glide.e
import com.utils.antivirustoolkit.R

class JunkFragment : HiltFragmentBase() {
    lateinit var binding: JunkBinding
    lateinit var viewModel: JunkViewModel
    lateinit var mainViewModel: MainViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_junk, container, false)

        viewModel = ViewModelProvider(this)[JunkViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]

        binding.lifecycleOwner = viewLifecycleOwner

        val activity = requireActivity()
        e.K(activity)

        binding.root.apply {
            setPadding(0, e.w(activity), 0, e.u(activity))
        }

        return binding.root
    }

    /** The junk score as the toolbar shows it, for example "75%"; the junk map the score live data carries shows none. */
    fun scoreText(score: String) = score.toIntOrNull()?.let { "$it%" }.orEmpty()

    /** The score's colour: green up to 69, orange up to 89, red from 90. */
    fun scoreColor(score: Any): Int = when ((score as? Number)?.toInt() ?: 0) {
        in 0..69 -> R.color.colorStatusGreen
        in 70..89 -> R.color.colorStatusOrange
        else -> R.color.colorStatusRed
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only ever shows the warning; when isEnabled() is false the layout's own visibility
        // stays.
        if (mainViewModel.isEnabled()) binding.warningView.visibility = View.VISIBLE
        binding.cleanButton.setOnClickListener {
            // A null from clean() makes the click do nothing; otherwise every emission navigates,
            // passing its size as a Long, for example 12 items as 12L.
            viewModel.clean()?.observe(viewLifecycleOwner) {
                findNavController().navigate(JunkFragmentDirections.actionJunkFragmentToCleaningFragment(it.size.toLong()))
                ClickDispatcher(this, 17).onClick(binding.cleanButton)
            }
        }

        mainViewModel.scoreLiveData.observe(viewLifecycleOwner) { score ->
            binding.run {
                // Null scores skip both the labels and the scan below.
                if (score == null) return@observe
                // A score of 75 becomes "75%"; text that is not an integer, such as "75.5", gives
                // an empty label.
                toolbar.rightTextValue = scoreText(score.toString())
                // A score of 85 falls in 70..89 and gives orange; a non-number counts as 0 and
                // gives green; a negative number reaches else and gives red.
                widgetsView.setBackgroundResource(scoreColor(score))
            }
            JunkFragmentCallback(this, 0).invoke(score)
            // Each score emission starts a further scan with its own observer tied to the view
            // lifecycle.
            viewModel.scan(requireContext()).observe(viewLifecycleOwner) { junk ->
                binding.run {
                    // Byte counts become short readable sizes formatted for the context's locale.
                    val sizeText = Formatter.formatShortFileSize(requireContext(), junk.size)
                    junkSize.text = SpannableStringBuilder(sizeText)

                    appSizeText.text = Formatter.formatShortFileSize(requireContext(), junk.apkSize)
                    tempSizeText.text = Formatter.formatShortFileSize(requireContext(), junk.tempSize)
                    logsSizeText.text = Formatter.formatShortFileSize(requireContext(), junk.errorSize)
                }
            }
        }
    }
}
