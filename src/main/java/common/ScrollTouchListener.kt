package common

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.utils.antivirustoolkit.ui.dashboard.DashboardFragment

/**
 * Press feedback of the dashboard's main scan button (kind 3): the button shrinks while touched and
 * springs back on release; the touch is not consumed, so the click still fires.
 */
class ScrollTouchListener(val fragment: DashboardFragment, val kind: Int) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100L).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).setDuration(100L).start()
        }
        return false
    }
}
