// Stand-in for the Google Mobile Ads SDK's start-up status.
package com.google.android.gms.ads.initialization

/** The start-up state of each mediation adapter, by class name; there are none here. */
class InitializationStatus(val adapterStatusMap: Map<String, Any>)

/** Told when the SDK has started. */
fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(initializationStatus: InitializationStatus)
}
