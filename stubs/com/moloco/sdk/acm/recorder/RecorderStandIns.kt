// Stand-in for the Moloco SDK: the com.moloco.sdk.acm.recorder classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.acm.recorder

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class AcmRecorderSink(@JvmField val c0: Any?) : c_2()

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class b_2

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class c_2
