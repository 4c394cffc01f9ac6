/*
 * On each finger-down on the list, it cancels the fragment's pending navigateRunnable and makes
 * binding.a visible. It returns false for every event, so no touch is intercepted and scrolling
 * still works.
 */
package intro

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.ui.intro.IntroFragment

internal class IntroTouchListener(private val fragment: IntroFragment) : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        return if (e.getAction() == MotionEvent.ACTION_DOWN) {
            fragment.handler.removeCallbacks(fragment.navigateRunnable)
            fragment.binding.a.setVisibility(View.VISIBLE)
            false
        } else false
    }
}
