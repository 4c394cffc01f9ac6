@file:Suppress("UNCHECKED_CAST", "ClassName")

package com.moloco.sdk.internal.publisher

import ads.manager.BaseAdManager
import androidx.lifecycle.Observer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The consent wait's end, run as a suspend block: kind 6, the only kind in use, removes on the
 * main thread the two observers the start registered on the manager's states.
 */
class u_2(
    val manager: BaseAdManager,
    val consentObserver: Observer<*>,
    val adsObserver: Observer<*>,
    completion: Continuation<Any?>?,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    private val body: suspend () -> Any? = {
        withContext(Dispatchers.Main) {
            manager.consentRequiredPublic.removeObserver(consentObserver as Observer<Boolean?>)
            manager.adsEnabledPublic.removeObserver(adsObserver as Observer<Boolean>)
        }
    }

    /** Runs the block for a coroutine; p2 is its continuation. */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        body.startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)
}
