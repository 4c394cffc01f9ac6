// Stand-in for the Moloco SDK: the com.moloco.sdk.internal.utils classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.internal.utils

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class c_2(@JvmField val a: Long, @JvmField val b: Long)
