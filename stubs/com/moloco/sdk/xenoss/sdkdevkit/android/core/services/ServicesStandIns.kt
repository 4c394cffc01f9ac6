// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.core.services classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class c_2

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class d(@JvmField val c0: Any?, @JvmField val c1: Any?, @JvmField val c2: Any?) {
    @JvmField var a: Any? = null
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class g_2(@JvmField val c0: Any?, @JvmField val c1: Any?) {
    companion object {
        @JvmStatic fun toProtoFromAd(): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class h_2(@JvmField val c0: Any?, @JvmField val c1: Any?) {
    companion object {
        @JvmStatic fun toProtoFromService(): Any? = null
    }
}
