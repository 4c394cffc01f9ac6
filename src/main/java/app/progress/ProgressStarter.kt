/*
 * Type 0 resets the container to full opacity and resting position, then slides it up 100 pixels
 * while fading it out over 200 ms after a 100 ms delay, and finally runs type 1. Type 1 shows the
 * next step and starts the status text and counter animations.
 */
package app.progress

import com.utils.antivirustoolkit.ui.progress.ProgressFragment

class ProgressStarter(
    val fragment: ProgressFragment,
    val actionType: Int,
) : Runnable {
    override fun run() {
        when (actionType) {
            0 -> {
                fragment.binding.container.alpha = 1f
                fragment.binding.container.translationY = 0f

                // Slides the container up while fading it out, then continues with the next step
                fragment.binding.container.animate()
                    .translationY(-100f)
                    .alpha(0f)
                    .setDuration(200)
                    .setStartDelay(100)
                    .withEndAction(ProgressStarter(fragment, 1))
                    .start()
            }
            else -> {
                // Checked only when the end action runs, so pausing during the fade stops the next
                // step from starting.
                if (!fragment.paused) {
                    fragment.showNextStep()
                    fragment.animateStatusText()
                    fragment.animateProgressCounter()
                }
            }
        }
    }
}
