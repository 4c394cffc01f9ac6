/*
 * Forwards ad revenue to the activity. Both index branches behave the same: an AdValue goes to
 * trackAdRevenue with its unit id, and any other value is silently ignored.
 */
package app.main

import com.google.android.gms.ads.AdValue
import com.utils.antivirustoolkit.ui.MainActivity

class MainActivityAdCallback(
    private val activity: MainActivity,
    private val index: Int
) : (Any, String) -> Unit {
    override fun invoke(adValue: Any, unitId: String) {
        when (index) {
            0 -> {
                val tag = MainActivity.INITIAL_INDEX
                // The type check keeps non-AdValue payloads from reaching trackAdRevenue.
                if (adValue is AdValue) {
                    activity.trackAdRevenue(adValue, unitId)
                }
            }
            else -> {
                val tag = MainActivity.INITIAL_INDEX
                if (adValue is AdValue) {
                    activity.trackAdRevenue(adValue, unitId)
                }
            }
        }
    }
}
