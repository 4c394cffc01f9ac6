@file:Suppress("UNCHECKED_CAST", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import ads.manager.BaseAdManager
import androidx.lifecycle.Observer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The consent wait's start, run as a suspend block: on the main thread it registers
 * consentObserver on the manager's consent-required state and adsObserver on its ads-enabled
 * state. The observers fill resultHolder and doneHolder and tell timeoutDispatch.
 */
class v0_2(
    val manager: BaseAdManager,
    val consentObserver: Observer<*>,
    val adsObserver: Observer<*>,
    val timeoutDispatch: Any?,
    val resultHolder: Any?,
    val doneHolder: Any?,
    completion: Continuation<Any?>?
) : Function2<Any?, Any?, Any?> {

    private val body: suspend () -> Any? = {
        withContext(Dispatchers.Main) {
            manager.consentRequiredPublic.observeForever(consentObserver as Observer<Boolean?>)
            manager.adsEnabledPublic.observeForever(adsObserver as Observer<Boolean>)
        }
    }

    /** Runs the block for a coroutine; p2 is its continuation. */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        body.startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)
}
