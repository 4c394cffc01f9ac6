// Stand-in for the Moloco SDK's native ad.
package com.moloco.sdk.internal.publisher.nativead

/** A loaded native ad; none is ever loaded. */
abstract class NativeAdImpl {
    abstract fun handleGeneralAdClick()
}
