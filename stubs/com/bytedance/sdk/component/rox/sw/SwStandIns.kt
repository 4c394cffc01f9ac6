// Stand-in for the Pangle SDK: the com.bytedance.sdk.component.rox.sw classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.bytedance.sdk.component.rox.sw

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
interface ggv {
    fun sw(call: rox_2, response: ue_2?)
    fun sw(call: rox_2, e: java.io.IOException)
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class iz {
    open fun close(): Any? = null
    open fun ggv(): java.io.InputStream? = null
    open fun sw(): Long = 0L
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class rox_2

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class ue_2 {
    open fun close(): Any? = null
    open fun ggv(): Int = 0
    open fun ka(): Boolean = false
    open fun ok(): iz? = null
    open fun vu(): String? = null
}
