// Stand-in for the Moloco SDK's native ad model.
package com.moloco.sdk.internal.publisher.nativead.model

/** One native ad's description; none is ever received. */
abstract class NativeAdModel
