// Stand-in for the Pangle SDK: the com.bytedance.sdk.openadsdk.activity.single classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.bytedance.sdk.openadsdk.activity.single

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class TTWebsiteActivity {
    companion object {
        @JvmStatic fun b(p0: Any?, p1: Any?): Any? = null
    }
}
