package intro

import com.utils.antivirustoolkit.ui.intro.IntroFragment

internal class IntroAutoScroller(private val fragment: IntroFragment) : Runnable {
    private var position = 0
    /**
     * Restarts from the first item before passing the last one, and re-posts every 2 s, so each
     * smooth scroll finishes before the next.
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
