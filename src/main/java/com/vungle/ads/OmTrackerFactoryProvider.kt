/*
 * Returns the OMTracker factory on each invoke by looking it up through the ServiceLocator
 * obtained for the stored context.
 */
package com.vungle.ads

import android.content.Context
import com.vungle.ads.internal.omsdk.OMTracker
import functions.Action

class OmTrackerFactoryProvider(private val context: Context) : Action {
    override fun invoke(): OMTracker.Factory {
        return ServiceLocator.getInstance(context).getService(OMTracker.Factory::class.java)
    }
}
