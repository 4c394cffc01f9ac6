// Stand-in for the Mintegral SDK: the com.mbridge.msdk.config.component.info.provider.subprovider classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.mbridge.msdk.config.component.info.provider.subprovider

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class a_2 {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class e {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun b(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun printStackTrace(): Any? = null
    }
}
