// Stand-in for the Vungle SDK: the com.vungle.ads.internal.platform classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.vungle.ads.internal.platform

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class AndroidPlatform {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun b(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
interface Platform
