// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.core classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.core

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class a_2 {
    companion object {
        @JvmField val a: Lazy<Any?> = lazyOf(null)
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class b_2 {
    @JvmField var a: Any? = null
}
