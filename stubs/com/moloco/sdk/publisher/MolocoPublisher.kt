// Stand-in for the Moloco SDK's publisher API: no ad is ever loaded, so none is shown and no listener is called.
package com.moloco.sdk.publisher

/** The SDK's own entry point; with no SDK behind it nothing is known. */
object Moloco {
    @JvmStatic fun getPlatform(): String? = null
    @JvmStatic fun getSdkConfig(): Any? = null
    @JvmStatic fun getAdFormats(): List<AdFormatType>? = null
    @JvmStatic fun getUserAgent(): String? = null
}

/** The kinds of ad a unit serves. */
enum class AdFormatType {
    BANNER,
    INTERSTITIAL,
    NATIVE,
    REWARDED,
}

/** A loaded ad as reported to show listeners. */
open class MolocoAd(val adUnitId: String)

/** An error the SDK reports for an ad unit. */
open class MolocoAdError(val adUnitId: String, val description: String) {
    override fun toString(): String = "MolocoAdError(adUnitId=$adUnitId, description=$description)"

    /** Why an ad object could not be created. */
    open class AdCreateError(val description: String)
}

/** Hears what happens to a shown ad. */
interface AdShowListener {
    fun onAdShowSuccess(molocoAd: MolocoAd)
    fun onAdShowFailed(molocoAdError: MolocoAdError)
    fun onAdClicked(molocoAd: MolocoAd)
    fun onAdHidden(molocoAd: MolocoAd)
}

/** The SDK's initialisation outcome. */
open class MolocoInitStatus(val description: String)

/** Hears the SDK's initialisation outcome. */
interface MolocoInitializationListener {
    fun onMolocoInitializationStatus(initStatus: MolocoInitStatus)
}

/** Names the mediation layer that loads Moloco ads. */
open class MediationInfo(val name: String)

/** A full-screen ad. */
open class InterstitialAd

/** A native ad. */
open class NativeAd

/** A rewarded full-screen ad. */
open class RewardedInterstitialAd

/** Builds the ad description handed to listeners for an ad unit. */
fun createAdInfo(adUnitId: String): MolocoAd = MolocoAd(adUnitId)
