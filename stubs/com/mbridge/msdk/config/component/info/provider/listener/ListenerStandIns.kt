// Stand-in for the Mintegral SDK: the com.mbridge.msdk.config.component.info.provider.listener classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.mbridge.msdk.config.component.info.provider.listener

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
interface a_2 {
    fun a(map: Map<*, *>?)
}
