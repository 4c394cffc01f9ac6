/*
 * Returns the Platform service on each invoke by asking the ServiceLocator obtained for the held
 * context.
 */
package com.vungle.ads

import android.content.Context
import com.vungle.ads.internal.platform.Platform
import functions.Action

class PlatformProvider(private val context: Context) : Action {
    override fun invoke(): Platform {
        return ServiceLocator.getInstance(context).getService(Platform::class.java)
    }
}
