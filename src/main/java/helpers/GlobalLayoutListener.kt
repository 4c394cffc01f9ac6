package helpers

import android.view.View
import android.view.ViewTreeObserver

/** Calls [callback] once, at the next global layout of [view], and then stops listening. */
class GlobalLayoutListener(private val view: View, private val callback: () -> Unit) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val observer = view.viewTreeObserver
        if (observer != null) {
            observer.removeOnGlobalLayoutListener(this)
            callback()
        }
    }
}
