// Stand-in for the Moloco SDK: the com.moloco.sdk.internal.scheduling classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.internal.scheduling

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class b_2(@JvmField val c0: Any?, @JvmField val c1: Any?, @JvmField val c2: Any?)
