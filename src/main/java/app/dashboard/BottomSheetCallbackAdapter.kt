/*
 * Supplies empty bodies for both bottom-sheet callbacks, so state changes and slide offsets are
 * ignored.
 */
package app.dashboard

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetCallbackAdapter : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
