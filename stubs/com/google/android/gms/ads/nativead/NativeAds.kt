// Stand-in for the Google Mobile Ads SDK's native ads: none is ever loaded, so the views stay empty.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.VideoOptions

/** A loaded native ad and its assets; the stand-in never loads one. */
abstract class NativeAd {
    abstract val headline: String?
    abstract val advertiser: String?
    abstract val store: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract val icon: Image?
    abstract val starRating: Double?

    abstract fun setOnPaidEventListener(listener: OnPaidEventListener?)

    /** An image asset. */
    abstract class Image {
        abstract val drawable: Drawable?
    }

    /** Told when a native ad has loaded. */
    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

/** Options of a native-ad load. */
class NativeAdOptions private constructor() {
    /** Builds the options. */
    class Builder {
        fun setVideoOptions(videoOptions: VideoOptions): Builder = this

        fun build(): NativeAdOptions = NativeAdOptions()
    }
}

/** The frame a native ad is shown in, with the views that show its assets. */
open class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    var headlineView: View? = null
    var advertiserView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var starRatingView: View? = null
    var mediaView: MediaView? = null

    /** Registers the ad shown in this frame. */
    fun setNativeAd(nativeAd: NativeAd) {
    }
}

/** The view a native ad's main image or video is shown in. */
open class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr)
