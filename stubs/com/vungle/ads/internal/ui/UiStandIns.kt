// Stand-in for the Vungle SDK: the com.vungle.ads.internal.ui classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.vungle.ads.internal.ui

/** The SDK's full-screen ad screen. */
open class AdActivity {
    companion object {
        /** Window insets reach the ad screen; with no ad shown they pass through unchanged. */
        @JvmStatic
        fun a(activity: AdActivity, view: android.view.View, insets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat = insets
    }
}
