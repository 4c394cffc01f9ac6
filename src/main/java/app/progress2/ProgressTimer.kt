/*
 * Drives the per-second progress of two screens from one CountDownTimer, with the constructor
 * fixing the mode: 0 for the antivirus scan and 1 for the intro. Each onTick advances counters
 * held on the fragment and writes them into its binding. In scan mode, a raw counter is mapped
 * through slowing bands to a shown percent, which also triggers the background color animation and
 * navigation to the result. When the countdown ends, scan mode navigates or restarts the
 * fragment's timer, and intro mode marks the view model ready.
 */
package app.progress2

import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.antivirus.progress.AntivirusProgressFragment
import com.utils.antivirustoolkit.ui.intro.IntroProgressFragment

class ProgressTimer : CountDownTimer {
    val mode: Int
    val fragment: Fragment

    /**
     * Ticks once a second for the given scan length. Mode 0 makes every callback cast the fragment
     * back to AntivirusProgressFragment.
     */
    constructor(fragment: AntivirusProgressFragment, scanDurationMs: Long) : super(scanDurationMs, 1000L) {
        mode = 0
        this.fragment = fragment
    }

    /**
     * Intro mode lasts at most three minutes, ticking once a second.
     */
    constructor(fragment: IntroProgressFragment) : super(180_000L, 1000L) {
        mode = 1
        this.fragment = fragment
    }

    override fun onFinish() {
        when (mode) {
            0 -> {
                with(fragment as AntivirusProgressFragment) {
                    // With the flag set, the code navigates only while the progress destination is
                    // current, because the action starts from that destination. Without the flag,
                    // it cancels and restarts the fragment's timer instead.
                    if (reservedFlagA) {
                        try {
                            val currentDestination = findNavController().currentDestination
                            if (currentDestination != null && currentDestination.id == R.id.antivirusProgressFragment) {
                                findNavController().navigate(R.id.action_antivirusProgressFragment_to_antivirusResultFragment)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        timer?.cancel()
                        timer?.start()
                    }
                }
            }
            else -> {
                (fragment as IntroProgressFragment).viewModel.ready = true
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        when (mode) {
            0 -> {
                with(fragment as AntivirusProgressFragment) {
                    // startScanTimer is called again on every tick for as long as scanComplete
                    // stays true.
                    if (scanComplete) startScanTimer()

                    // The raw counter gains 1 each tick. Once the flag is set, it gains 2 to 5.
                    reservedCounterA++

                    // Dynamic random bump step
                    if (reservedFlagA) {
                        reservedCounterA += (1..4).random()
                    }

                    if (reservedFlagA) {
                        reservedCounterB = reservedCounterA
                    } else {
                        // Each band slows the shown percent, and each band edge meets the next one
                        // without a jump. Raw 50 gives 40+10/2=45, raw 75 gives 50+15/3=55, raw
                        // 130 gives 60+40/4=70, and raw 270 gives 80+100/5=100. Above 270 no band
                        // matches, so the shown percent keeps its last value.
                        when (reservedCounterA) {
                            in 0..40 -> {
                                reservedCounterB = reservedCounterA
                                showRemainingSeconds(90)
                            }
                            in 41..60 -> {
                                reservedCounterB = 40 + (reservedCounterA - 40) / 2
                                showRemainingSeconds(90)
                            }
                            in 61..90 -> {
                                reservedCounterB = 50 + (reservedCounterA - 60) / 3
                                showRemainingSeconds(90)
                            }
                            in 91..170 -> {
                                reservedCounterB = 60 + (reservedCounterA - 90) / 4
                                showRemainingSeconds(180)
                            }
                            in 171..270 -> {
                                reservedCounterB = 80 + (reservedCounterA - 170) / 5
                                showRemainingSeconds(270)
                            }
                        }
                    }

                    // Update UI
                    if (reservedCounterB <= 100) {
                        // A value above 100, which is possible once the flag makes the shown
                        // percent follow the raw counter, is not displayed.
                        binding.progressText.text = "$reservedCounterB%"
                        binding.scanningView.progressPercent = reservedCounterB
                    }

                    // Animate color changes
                    when (reservedCounterB) {
                        in 30..35 -> if (endColor != ContextCompat.getColor(requireContext(), R.color.colorAntivirus)) {
                            // Both bands target the same color. Comparing with endColor makes the
                            // animation run only once across the several ticks inside a band, and
                            // later bands skip it.
                            startColor = endColor
                            endColor = ContextCompat.getColor(requireContext(), R.color.colorAntivirus)
                            animateBackground(binding.rootLayout)
                            binding.scanningView.setTextColor(endColor)
                        }
                        in 65..70 -> if (endColor != ContextCompat.getColor(requireContext(), R.color.colorAntivirus)) {
                            startColor = endColor
                            endColor = ContextCompat.getColor(requireContext(), R.color.colorAntivirus)
                            animateBackground(binding.rootLayout)
                            binding.scanningView.setTextColor(endColor)
                        }
                    }

                    // Complete scan
                    if (reservedCounterB >= 90 && reservedFlagA) {
                        // Nothing stops this check from firing again, so it repeats on every
                        // remaining tick.
                        viewModel.ready = true
                        if(activity != null){
                            navigateToResult()
                        }

                    }

                    // The flag is set last, so it affects only the next tick's bump and mapping.
                    if (mainViewModel.isEnabled())
                        reservedFlagA = true
                }
            }

            else -> {
                with(fragment as IntroProgressFragment) {
                    // currentStep counts ticks, while lastStep is the shown percent, which gains 1
                    // per tick and 10 more while an interstitial is ready.
                    currentStep++
                    lastStep++

                    if (mainViewModel.interstitial?.interstitialReady?.value == true) {
                        // Speed up if ready
                        lastStep += 10
                        // While an interstitial is ready, the highlighted row advances on every
                        // tick; otherwise it advances on every tenth tick.
                        adapter.selectedIndex = ++selectedIndex
                        adapter.notifyDataSetChanged()
                        try {
                            // The list scrolls one row past the selection, and scroll errors are
                            // ignored.
                            binding.contentView.smoothScrollToPosition(selectedIndex + 1)
                        } catch (e: Exception) {}
                    } else if (currentStep % 10 == 0) {
                        adapter.selectedIndex = ++selectedIndex
                        adapter.notifyDataSetChanged()
                        try {
                            binding.contentView.smoothScrollToPosition(selectedIndex + 1)
                        } catch (e: Exception) {}
                    }

                    // Anything from 97 upward is shown as 100, so the display never passes 100.
                    if (lastStep >= 97) lastStep = 100

                    binding.progressText.text = "$lastStep%"
                    // The bar animates over 800 ms, which finishes before the next 1000 ms tick.
                    binding.progressBar.setProgressWithAnimation(lastStep.toFloat(), 800L)

                    // The view model becomes ready once the selection has moved past every
                    // process.
                    viewModel.ready = selectedIndex >= adapter.processes.size

                    if (viewModel.ready && lastStep >= 90) {
                        applyViewModelState()
                    } else if (viewModel.ready) {
                        // A ready screen below 90 jumps ahead. For example, 60 becomes 93, the
                        // next tick gives 94, and applyViewModelState runs.
                        lastStep += 33
                    }
                }
            }
        }
    }
}
