package app.notify

import android.content.Context
import com.google.android.gms.ads.MobileAds

/** Starts the Google Mobile Ads SDK for the notification helper, off the main thread. */
class GmsadsBridge(private val context: Context) {

    fun buildPushStrings() {
        MobileAds.initialize(context) {}
    }
}
