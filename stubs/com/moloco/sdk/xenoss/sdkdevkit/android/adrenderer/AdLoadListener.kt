// Stand-in for the Moloco SDK's ad load listener.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

/** Hears whether an ad loaded. */
interface AdLoadListener {
    fun onLoaded()

    fun onLoadFailed(error: Any)
}
