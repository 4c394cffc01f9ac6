// Stand-in for the Moloco SDK: the com.moloco.sdk.internal.unity_bridge classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.internal.unity_bridge

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class MolocoUnityPlugin {
    companion object {
        @JvmStatic fun getCallbacks(): Any? = null
        @JvmStatic fun getInstance(): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class MolocoUnityShowCallback {
    open fun onAdShowFailed(p0: Any?, p1: Any?): Any? = null
}
