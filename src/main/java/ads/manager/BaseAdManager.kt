/*
 * Holds the consent and readiness state used by ad managers, and runs the consent check followed
 * by SDK startup. requestConsent either goes straight to initializeSdk or asks the User Messaging
 * Platform for an update through ConsentInfoListener callbacks. initializeSdk drops held ads and
 * runs its ready task either at once or after MobileAds.initialize completes. Readiness is
 * published through MutableLiveData fields, and interstitialReady also serves as this holder's
 * liveData.
 */
package ads.manager

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.details.DispatchTask
import app.live.LiveDataHolder
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

abstract class BaseAdManager : LiveDataHolder {
    @JvmField
    var consentInformation: ConsentInformation? = null
    @JvmField
    var consentForm: ConsentForm? = null

    var interstitialRetryCount = 0
    var nativeRetryCount = 0

    var adUnitId: String = ""
    var testAdUnitId: String = ""
    var nativeAdUnitId: String = ""

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    val adsEnabled = MutableLiveData(false)
    /**
     * Each Public field is the same MutableLiveData object as the field it copies, not a read-only
     * view.
     */
    val adsEnabledPublic = adsEnabled

    @JvmField
    val consentRequiredState = MutableLiveData<Boolean?>()
    val consentRequiredPublic = consentRequiredState

    val interstitialReady = MutableLiveData<Boolean>()
    val interstitialReadyPublic = interstitialReady
    override val liveData get() = interstitialReadyPublic

    val nativeReady = MutableLiveData(false)
    val nativeReadyPublic = nativeReady

    @JvmField
    var loadAttempts = 0

    abstract fun loadInterstitial(activity: Activity)
    abstract fun loadNative(activity: Activity)

    /**
     * MobileAdsInitListener sets initialized, and once it is set, later initializeSdk calls skip
     * MobileAds.initialize.
     */
    var initialized = false
    var interstitialLoading = false
    var nativeLoading = false
    @JvmField
    var consentRequesting = false
    var useAltAdUnit = false

    /**
     * consentRequesting blocks re-entry. Within this method it is cleared only on the path that
     * skips the consent flow.
     */
    fun requestConsent(
        activity: Activity,
        onRequired: (Boolean) -> Unit,
        onNotRequired: (Boolean) -> Unit
    ) {
        if (consentRequesting) return
        consentRequesting = true

        consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        val params = ConsentRequestParameters.Builder().build()

        // No consent information or ads already allowed: skip the consent flow
        if (consentInformation?.canRequestAds() != false) {
            // The callbacks receive false in this order, onRequired and then onNotRequired, before
            // the SDK starts.
            consentRequesting = false
            consentRequiredState.postValue(false)
            onRequired.invoke(false)
            adsEnabled.postValue(false)
            onNotRequired.invoke(false)
            initializeSdk(activity)
            return
        }

        // From here consent is needed: both the LiveData and onRequired receive true before the
        // update request is sent.
        consentRequiredState.postValue(true)
        onRequired.invoke(true)

        // The first ConsentInfoListener is passed as the success listener and the second as the
        // failure listener of requestConsentInfoUpdate.
        consentInformation?.requestConsentInfoUpdate(
            activity,
            params,
            ConsentInfoListener(this, activity, onRequired, onNotRequired),
            ConsentInfoListener(this, onRequired, onNotRequired, activity)
        )
    }

    /**
     * The cast requires this to be an AdManager; any other subclass makes this method throw
     * ClassCastException.
     */
    fun initializeSdk(activity: Activity) {
        val onReady = DispatchTask(24, this, activity)
        val manager = this as AdManager
        manager.interstitialAd = null
        manager.nativeAd = null
        manager.useAltAdUnit = false

        // Once initialized, onReady runs synchronously on the calling thread; otherwise it runs
        // from the SDK's completion callback.
        if (manager.initialized) {
            onReady.invoke()
            return
        }

        MobileAds.initialize(activity, MobileAdsInitListener(manager, onReady))
    }

}
