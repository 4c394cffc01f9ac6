// Stand-in for the Moloco SDK: the com.moloco.sdk.internal.ilrd classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.internal.ilrd

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class IlrdTracker(@JvmField val c0: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class e(@JvmField val c0: Any?, @JvmField val c1: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class g_2(@JvmField val c0: Any?, @JvmField val c1: Any?, @JvmField val c2: Any?)

/** The impression-level revenue service: it follows the app's lifecycle and sends revenue events in its scope. */
abstract class l_2 : androidx.lifecycle.DefaultLifecycleObserver {
    abstract val a: kotlinx.coroutines.CoroutineScope
    abstract val h: Any?
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class n_2
