// Stand-in for the Pangle SDK: the com.bytedance.sdk.component.rox.sw classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.bytedance.sdk.component.rox.sw

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
interface ggv

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class iz {
    open fun close(): Any? = null
    open fun ggv(): Any? = null
    open fun sw(): Any? = null
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class rox_2

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class ue_2 {
    open fun close(): Any? = null
    open fun ggv(): Any? = null
    open fun ka(): Any? = null
    open fun ok(): Any? = null
    open fun vu(): Any? = null
}
