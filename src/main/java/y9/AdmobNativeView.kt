/*
 * Fills a native ad layout: the host sets the view fields, and each loaded ad goes through the
 * static fill. That function writes the ad's text, icon and rating into whichever views exist,
 * then registers those views with the NativeAdView.
 */
package y9

import ads.manager.NativeAdCallback
import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.utils.antivirustoolkit.ui.native_ads.NativeRatingView

/** The large AdMob native-ad frame: keeps the views of view_admob_native_ad_big and fills them from each loaded ad. */
class AdmobNativeView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr), NativeAdCallback {

    /**
     * Set from outside; any of them may stay null, and while nativeAdView is null onNativeAdLoaded
     * drops the ad.
     */
    var nativeAdView: NativeAdView? = null
    var primary: TextView? = null
    var secondary: TextView? = null
    var body: TextView? = null
    var ratingBar: NativeRatingView? = null
    var actionButton: Button? = null
    var icon: ImageView? = null
    var mediaView: MediaView? = null

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        fill(nativeAdView ?: return, nativeAd, primary, secondary, body, actionButton, icon, ratingBar, mediaView)
    }

    companion object {
        /** Shows the ad's assets in the given views and registers them with the ad view. */
        fun fill(
            adView: NativeAdView, nativeAd: NativeAd, primary: TextView?, secondary: TextView?, body: TextView?,
            actionButton: Button?, icon: ImageView?, ratingBar: NativeRatingView?, mediaView: MediaView?,
        ) {
            primary?.text = nativeAd.headline
            // An ad with no advertiser shows its store name here; with neither, the text is set to
            // null.
            secondary?.text = nativeAd.advertiser ?: nativeAd.store
            body?.text = nativeAd.body
            actionButton?.text = nativeAd.callToAction
            icon?.setImageDrawable(nativeAd.icon?.drawable)
            // With no star rating, the bar keeps the rating it had from an earlier ad.
            nativeAd.starRating?.let { ratingBar?.rating = it.toFloat() }
            adView.headlineView = primary
            adView.advertiserView = secondary
            adView.bodyView = body
            adView.callToActionView = actionButton
            adView.iconView = icon
            adView.starRatingView = ratingBar
            adView.mediaView = mediaView
            // Called after every asset view is assigned, so the ad view has all its views when it
            // takes the ad.
            adView.setNativeAd(nativeAd)
        }
    }
}
