package intro

import com.utils.antivirustoolkit.ui.intro.IntroFragment

internal class IntroAutoScroller(private val fragment: IntroFragment) : Runnable {
    private var position = 0
    /**
     * Resets at 1000 to restart from the first item, and re-posts with no delay while below the
     * item count.
     */
    override fun run() {
        if (position == 1000) position = 0
        if (position < fragment.adapter.itemCount) {
            position++
            fragment.binding.c.smoothScrollToPosition(position)
            fragment.handler.postDelayed(this, 0)
        }
    }
}
