package intro

import com.utils.antivirustoolkit.ui.intro.IntroFragment

internal class IntroAutoScroller(private val fragment: IntroFragment) : Runnable {
    private var position = 0
    /**
     * Scrolls one card on every 2 s, so each smooth scroll finishes before the next; the step that
     * would pass the last card goes back to card 1 instead.
     */
    override fun run() {
        if (position >= fragment.adapter.itemCount - 1) position = 0
        if (position < fragment.adapter.itemCount) {
            position++
            fragment.binding.c.smoothScrollToPosition(position)
            fragment.handler.postDelayed(this, 2000)
        }
    }
}
