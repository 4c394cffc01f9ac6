// Stand-in for the Moloco SDK: the com.moloco.sdk.internal.ortb classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.internal.ortb

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class a_2(@JvmField val c0: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class b_2(@JvmField val c0: Any?)

/** Parses bid responses with its JSON configuration [a]. */
abstract class d {
    abstract val a: kotlinx.serialization.json.Json
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class f {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
    }
}
