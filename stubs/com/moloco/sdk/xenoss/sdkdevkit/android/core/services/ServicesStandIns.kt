// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.core.services classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class c_2

/** A tracked button: its type [a], position [b] and size [c], compared by value. */
data class d(@JvmField val a: Any?, @JvmField val b: g_2?, @JvmField val c: h_2?)

/** A position in dp: [a] x and [b] y. */
data class g_2(@JvmField val a: Float, @JvmField val b: Float)

/** A size in dp: [a] width and [b] height. */
data class h_2(@JvmField val a: Float, @JvmField val b: Float)
