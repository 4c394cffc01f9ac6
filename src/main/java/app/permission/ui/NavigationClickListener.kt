/*
 * Handles clicks on the permission intro screen according to mode. Mode 0 and any unlisted mode
 * open the dashboard, adding showPolicy = true when the check on "ALREADY_AGREED_1" returns false.
 * Mode 1 first runs a protected action if the view model is running, then moves on to the
 * permission request screen.
 */
package app.permission.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.h0_2
import app.locale.RecaptchaHelper
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.permissions.PermissionIntroFragment

internal class NavigationClickListener(
    private val fragment: PermissionIntroFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val bundle = Bundle()
                // With no context attached, the check is skipped and the bundle is sent empty, so
                // showPolicy is absent.
                fragment.context?.let {
                    if (!com.bumptech.glide.c_2.B(it, "ALREADY_AGREED_1")) {
                        bundle.putBoolean("showPolicy", true)
                    }
                }
                fragment.findNavController().navigate(R.id.dashboardFragment, bundle)
            }

            1 -> {
                if (fragment.mainViewModel.running) {
                    RecaptchaHelper.runProtectedAction(
                        "permission_flow",
                        h0_2(10),
                        h0_2(11)
                    )
                }
                // The action is defined from the intro destination, and navigate throws when the
                // current destination lacks it. This guard stops a second tap that arrives after
                // navigation has already happened.
                if (fragment.findNavController().currentDestination?.id == R.id.permissionIntroFragment) {
                    fragment.findNavController()
                        .navigate(R.id.action_permissionIntroFragment_to_permissionRequestFragment)
                }
            }

            else -> {
                val bundle = Bundle()
                fragment.context?.let {
                    if (!com.bumptech.glide.c_2.B(it, "ALREADY_AGREED_1")) {
                        bundle.putBoolean("showPolicy", true)
                    }
                }
                fragment.findNavController().navigate(R.id.dashboardFragment, bundle)
            }
        }
    }
}
