/*
 * Sizes the battery level bar once the observed view has been laid out. The bar's width becomes a
 * share of that view's measured width, and the share is chosen by the battery level.
 */
package app.battery

import android.view.View
import batterystatus.BatteryInfo
import com.utils.antivirustoolkit.ui.info_battery.InfoBatteryFragment
import kotlin.math.roundToInt

class WidthAdjustListener(
    val fragment: InfoBatteryFragment,
    val percentHolder: BatteryInfo
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The listener removes itself first, so the sizing runs only on the first layout change.
        v!!.removeOnLayoutChangeListener(this)
        val parentWidth = v.measuredWidth
        val view = fragment.binding.levelIndicator
        val lp = view.layoutParams
        // Ranges share their end points and when takes the first match, so level 10 gets 10%, 20
        // gets 20% and 35 gets 30%. For example, a 400 px parent at level 50 falls in 35..55 and
        // gets 200 px.
        when (percentHolder.level) {
            in 0..10 -> {
                lp.width = (parentWidth * 0.1).roundToInt()
            }
            in 10..20 -> {
                lp.width = (parentWidth * 0.2).roundToInt()
            }
            in 20..35 -> {
                lp.width = (parentWidth * 0.3).roundToInt()
            }
            in 35..55 -> {
                lp.width = (parentWidth * 0.5).roundToInt()
            }
            in 55..70 -> {
                lp.width = (parentWidth * 0.7).roundToInt()
            }
            in 70..90 -> {
                lp.width = (parentWidth * 0.9).roundToInt()
            }
            in 90..101 -> {
                lp.width = (parentWidth * 1.0).roundToInt()
            }
            else -> {
                // Levels outside every listed range, such as a negative level, get 98% of
                // the width.
                lp.width = (parentWidth * 0.98).roundToInt()
            }
        }
    }
}
