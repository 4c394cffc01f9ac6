/*
 * Holds the parts of a small native-ad layout and, as a NativeAdCallback, fills them each time an
 * ad is loaded. Every view field starts null and is a public var.
 */
package nativeads

import ads.manager.NativeAdCallback
import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.utils.antivirustoolkit.ui.native_ads.NativeRatingView
import y9.AdmobNativeView

/** The small AdMob native-ad frame: keeps the views of view_admob_native_ad_small and fills them from each loaded ad. */
class SmallNativeAdView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr), NativeAdCallback {

    var nativeAdView: NativeAdView? = null
    var primaryView: TextView? = null
    var secondaryView: TextView? = null
    var bodyView: TextView? = null
    var ratingView: NativeRatingView? = null
    var actionButton: Button? = null
    var iconView: ImageView? = null

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // If nativeAdView is still null, the ad is dropped and nothing is filled. The other views
        // are passed as they are, null or not, and the last argument is always null.
        AdmobNativeView.fill(nativeAdView ?: return, nativeAd, primaryView, secondaryView, bodyView, actionButton, iconView, ratingView, null)
    }
}
