// Stand-in for the Moloco SDK: the com.moloco.sdk.internal.services.init classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.internal.services.init

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class InitCache(@JvmField val c0: Any?, @JvmField val c1: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class InitManager(@JvmField val c0: Any?, @JvmField val c1: Any?, @JvmField val c2: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class InitService(@JvmField val c0: Any?, @JvmField val c1: Any?, @JvmField val c2: Any?, @JvmField val c3: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class InitStatusProvider(@JvmField val c0: Any?)
