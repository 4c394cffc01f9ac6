@file:Suppress("ClassName", "UNCHECKED_CAST")

package com.vungle.ads.internal.omsdk

import androidx.navigation.fragment.findNavController
import app.notify.PushNotificationHandler
import com.bumptech.glide.c_2
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.apps_monitoring.AppsMonitoringFragment
import com.utils.antivirustoolkit.ui.splash.SplashFragment

/**
 * A deferred UI step run through Handler.post or runOnUiThread: kind picks the step and target is
 * the screen it acts on. Kind 26 leaves the splash screen for the intro on the first start and for
 * the dashboard afterwards.
 */
class a_2(private val target: Any?, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // A file-manager step queued after the removals, run on the UI thread.
            15 -> (target as () -> Unit).invoke()

            // The apps list is rebuilt from the cached usage data: setting the chosen filters again
            // refilters the list, re-sorts it and redraws the adapter.
            19 -> {
                val fragment = target as AppsMonitoringFragment
                fragment.viewModel.appList.value = fragment.viewModel.appList.value ?: emptyList()
            }

            // Once the screen is unlocked, a postponed notification that is due is shown.
            25 -> (target as PushNotificationHandler).showPendingNotification()

            26 -> {
                val fragment = target as SplashFragment
                val firstStart = c_2.C(fragment.requireContext(), "FIRST_START", true)
                fragment.findNavController().navigate(if (firstStart) R.id.introFragment else R.id.dashboardFragment)
            }

            // The battery monitor's periodic refresh: read the battery again and report it.
            27 -> (target as com.moloco.sdk.internal.publisher.b0_2).k()

            else -> throw IllegalArgumentException("No step for kind $kind")
        }
    }
}
