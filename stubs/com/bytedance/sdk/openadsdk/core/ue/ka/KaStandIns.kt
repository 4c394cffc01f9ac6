// Stand-in for the Pangle SDK: the com.bytedance.sdk.openadsdk.core.ue.ka classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.bytedance.sdk.openadsdk.core.ue.ka

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class ggv {
    @JvmField var player: Any? = null
    @JvmField var lastPosition: Long = Long.MIN_VALUE
    @JvmField var buffering: Boolean = false
    @JvmField var bufferingDuration: Long = 0L
    @JvmField var totalBufferingTime: Long = 0L
    @JvmField var pollInterval: Long = 200L
    @JvmField var handler: android.os.Handler? = null
    open fun ok(): Boolean = false
    open fun rox(): Boolean = true
    open fun ub(): Long = 0L
    open fun xg(): Long = 0L
}
