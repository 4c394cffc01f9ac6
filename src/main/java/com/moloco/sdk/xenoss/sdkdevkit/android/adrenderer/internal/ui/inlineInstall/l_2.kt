package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall

import io.ktor.client.statement.HttpResponse

/** The retry configuration's should-retry check (Ktor's retryOnServerErrors as the bundled client shrinks it): kind 1 retries on a 5xx response. */
class l_2(val kind: Int) : Function3<Any?, Any?, Any?, Boolean> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Boolean = (p3 as HttpResponse).status.value in 500..599
}
