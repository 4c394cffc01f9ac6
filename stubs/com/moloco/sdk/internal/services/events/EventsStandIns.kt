// Stand-in for the Moloco SDK: the com.moloco.sdk.internal.services.events classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.internal.services.events

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class EventLog

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class EventTracker(@JvmField val c0: Any?, @JvmField val c1: Any?, @JvmField val c2: Any?, @JvmField val c3: Any?, @JvmField val c4: Any?, @JvmField val c5: Any?, @JvmField val c6: Any?, @JvmField val c7: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class c_2
