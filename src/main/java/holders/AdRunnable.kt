package holders

import ads.manager.BaseAdManager
import android.app.Activity

/** Runnable posted after a native ad is shown: it asks the ad manager to load the next one. */
class AdRunnable(
    val kind: Int,
    val adManager: BaseAdManager,
    val activity: Activity,
) : Runnable {
    override fun run() {
        adManager.loadNative(activity)
    }
}
