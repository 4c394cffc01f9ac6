/*
 * Performs one MainActivity action picked by mode when posted: start ad mediation, log a
 * non-English locale, log and handle a granted notification permission, or clear the isBusy or
 * isWaiting flag.
 */
package app.main

import android.content.res.Resources
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.utils.antivirustoolkit.ui.MainActivity

class DelayedAction(val activity: MainActivity, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                activity.initAdMediation()
            }
            1 -> {
                // Only the first locale of the system configuration is checked, not the app's own
                // locale.
                if (Resources.getSystem().configuration.locales.get(0).language != "en") {
                    // Analytics is created lazily and stored on the activity, so later events
                    // reuse it.
                    if (activity.firebaseAnalytics == null) {
                        activity.firebaseAnalytics = Firebase.analytics
                    }
                    activity.firebaseAnalytics?.logEvent("not_english_detected", ParametersBuilder().bundle)
                }
            }
            2 -> {
                activity.isBusy = false
            }
            3 -> {
                if (activity.hasNotificationPermission()) {
                    if (activity.firebaseAnalytics == null) {
                        activity.firebaseAnalytics = Firebase.analytics
                    }
                    activity.firebaseAnalytics?.logEvent("at_notification_allowed", ParametersBuilder().bundle)
                    activity.onNotificationPermissionGranted()
                }
            }
            4 -> {
                activity.isBusy = false
            }
            else -> {
                activity.isWaiting = false
            }
        }
    }
}
