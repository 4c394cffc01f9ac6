/*
 * A Runnable that performs one step of the scan screen, chosen by mode. Mode 0 clears the
 * fragment's scanComplete flag and mode 2 sets it. Mode 1 fades the step text upward. Any other
 * mode shows the next step and animates the status in, unless the fragment is paused.
 */
package app.progress2

import com.utils.antivirustoolkit.ui.antivirus.progress.AntivirusProgressFragment

class ProgressRunnable(val fragment: AntivirusProgressFragment, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                fragment.scanComplete = false
                System.currentTimeMillis()
            }
            1 -> {
                // The alpha and offset are reset before the animation starts, so a repeated call
                // always animates from the same starting point.
                fragment.binding.stepText.apply {
                    alpha = 1f
                    translationY = 0f
                    animate().apply {
                        translationY(-100f)
                        alpha(0f)
                        setDuration(200L)
                        setStartDelay(100L)
                        // Once the fade-out ends, the else branch runs, so the next step appears
                        // only after the old text has gone.
                        withEndAction(ProgressRunnable(fragment, 3))
                        start()
                    }
                }
            }
            2 -> {
                fragment.scanComplete = true
            }

            else -> {
                if (!fragment.paused) {
                    fragment.showNextStep()
                    fragment.animateStatusIn()
                }
            }
        }
    }
}
