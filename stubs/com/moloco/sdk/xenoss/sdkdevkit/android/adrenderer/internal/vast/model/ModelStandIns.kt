// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class f0_2

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class g0_2

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class h0_2

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class i0_2 {
    @JvmField var a: Any? = null
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
enum class n_2 {
    JS,
}
