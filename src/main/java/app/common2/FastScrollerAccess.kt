package app.common2

import android.view.View
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller

/** The fast scroller's hide animation and handle view, private in the library, for the copied hide steps. */
object FastScrollerAccess {
    fun handleImageView(scroller: RecyclerViewFastScroller): View =
        RecyclerViewFastScroller::class.java.getDeclaredField("handleImageView").apply { isAccessible = true }.get(scroller) as View

    fun animateVisibility(scroller: RecyclerViewFastScroller, view: View, makeVisible: Boolean) {
        RecyclerViewFastScroller::class.java.getDeclaredMethod("animateVisibility", View::class.java, Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(scroller, view, makeVisible)
    }
}
