/*
 * Handles one key of the PIN pad, chosen by keyIndex. Digit keys pass a digit string to pinTab.e,
 * key 3 removes the last character of pinTab.c, and key 4 calls PinTab.c.
 */
package app.gesture

import android.view.HapticFeedbackConstants
import android.view.View
import com.simplemobiletools.commons.views.PinTab

/**
 * Custom OnClickListener for the PIN Key Pad
 */
class PinKeyClickListener(
    val pinTab: PinTab,
    val keyIndex: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Indexes 0, 1 and 2 give 0, 8 and 9, indexes 5 to 10 give 1 to 6, and any other index
        // gives 7.
        when (keyIndex) {
            0 -> pinTab.e("0")
            1 -> pinTab.e("8")
            2 -> pinTab.e("9")
            3 -> {
                with(pinTab) {
                    // f is called only when a character was removed, but the haptic feedback plays
                    // even when c is already empty.
                    if (c.isNotEmpty()) {
                        c = c.substring(0, c.length - 1)
                        f()
                    }
                    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                }
            }
            4 -> PinTab.c(pinTab)
            5 -> pinTab.e("1")
            6 -> pinTab.e("2")
            7 -> pinTab.e("3")
            8 -> pinTab.e("4")
            9 -> pinTab.e("5")
            10 -> pinTab.e("6")
            else -> pinTab.e("7")
        }
    }
}
