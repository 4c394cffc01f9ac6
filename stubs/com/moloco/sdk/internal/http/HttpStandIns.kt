// Stand-in for the Moloco SDK: the com.moloco.sdk.internal.http classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.internal.http

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class a_2 {
    open fun invoke(p0: Any?): Any? = null
}
