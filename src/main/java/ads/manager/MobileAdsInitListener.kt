/*
 * Marks the manager initialized when the Mobile Ads SDK finishes starting, then runs the ready
 * task passed in by initializeSdk.
 */
package ads.manager

import app.details.DispatchTask
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class MobileAdsInitListener(
    val manager: AdManager,
    val onReady: DispatchTask
) : OnInitializationCompleteListener {

    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        manager.initialized = true
        onReady.invoke()
    }

}
