@file:Suppress("ClassName")

package com.vungle.ads.internal.omsdk

import androidx.navigation.fragment.findNavController
import com.bumptech.glide.c_2
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.splash.SplashFragment

/**
 * A deferred UI step run through Handler.post or runOnUiThread: kind picks the step and target is
 * the screen it acts on. Kind 26 leaves the splash screen for the intro on the first start and for
 * the dashboard afterwards.
 */
class a_2(private val target: Any?, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            26 -> {
                val fragment = target as SplashFragment
                val firstStart = c_2.C(fragment.requireContext(), "FIRST_START", true)
                fragment.findNavController().navigate(if (firstStart) R.id.introFragment else R.id.dashboardFragment)
            }

            else -> throw IllegalArgumentException("No step for kind $kind")
        }
    }
}
