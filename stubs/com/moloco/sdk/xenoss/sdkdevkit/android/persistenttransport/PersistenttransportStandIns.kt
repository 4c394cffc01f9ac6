// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class AdViewHolder {
    companion object {
        @JvmField val lazyHolder: Lazy<Any?> = lazyOf(null)
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class PersistentTransport

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class l_2 {
    open fun a(p0: Any?): Any? = null
}
