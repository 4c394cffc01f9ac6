// Stand-in for the Mintegral SDK: the com.mbridge.msdk.config.dynamic.utils.image classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.mbridge.msdk.config.dynamic.utils.image

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class b_2 {
    companion object {
        @JvmStatic fun b(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun i(p0: Any?, p1: Any?): Any? = null
    }
}
