/*
 * Adds each revenue amount to a running total stored per SharedPreferences key, calls onOverflow
 * once for every whole threshold the total reaches, and keeps the remainder for later calls.
 */
package ads.manager

import android.content.Context
import app.main.MainActivityCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.h0_2

class AdRevenueTracker(
    context: Context,
    val minThreshold: Double,
    val maxThreshold: Double,
    val revenueCallback: MainActivityCallback,
    val trackerSink: h0_2
) {
    val prefs = context.getSharedPreferences("ad_revenue_prefs", Context.MODE_PRIVATE)

    fun accumulateRevenue(
        source: Double,
        key: String,
        threshold: Double,
        onOverflow: (Double) -> Any?
    ) {
        // A zero or negative threshold would make the loop below never end, so the call returns
        // without storing anything.
        if (threshold <= 0) return

        // Example: with 0.7 stored, source 0.5 and threshold 0.5, the total is 1.2, onOverflow
        // runs twice and 0.2 is kept.
        var total = prefs.getFloat(key, 0f).toDouble() + source
        while (total >= threshold) {
            onOverflow(threshold)
            total -= threshold
        }

        prefs.edit().putFloat(key, total.toFloat()).apply()
    }
}
