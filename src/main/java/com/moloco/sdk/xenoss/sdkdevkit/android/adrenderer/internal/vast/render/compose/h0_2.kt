@file:Suppress("ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import app.analytics.events.EventTracker
import app.filedirs.FileDirItem
import com.google.android.recaptcha.RecaptchaException
import com.utils.antivirustoolkit.data.models.AppSectionModel

/** The app's one-argument lambdas without a captured value, chosen by kind. */
class h0_2(@JvmField val kind: Int) : ee.e {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // The Adjust revenue threshold reached: reported as its ratio bucket.
            8 -> {
                EventTracker.trackRatioBucket(p1 as Double)
                Unit
            }
            // Empty reCAPTCHA callbacks: success gets the action name, failure the exception.
            10 -> {
                p1 as String
                Unit
            }
            11 -> {
                p1 as RecaptchaException
                Unit
            }
            // Nothing to do once the policy dialog or a removal is done.
            19 -> Unit
            // File picker order: folders first, then by name ignoring case.
            20 -> !(p1 as FileDirItem).isDirectory
            21 -> (p1 as FileDirItem).name.lowercase()
            // The dashboard drops any stored ABOUT section before adding it last.
            26 -> (p1 as AppSectionModel).section == "ABOUT"
            // Ktor plugins installed with their default configuration.
            28 -> Unit
            else -> throw IllegalArgumentException("h0_2 kind $kind")
        }
    }
}
