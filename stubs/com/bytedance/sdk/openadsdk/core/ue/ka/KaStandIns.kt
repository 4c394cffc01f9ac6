// Stand-in for the Pangle SDK: the com.bytedance.sdk.openadsdk.core.ue.ka classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.bytedance.sdk.openadsdk.core.ue.ka

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class ggv {
    open fun ok(): Any? = null
    open fun rox(): Any? = null
    open fun ub(): Any? = null
    open fun xg(): Any? = null
}
