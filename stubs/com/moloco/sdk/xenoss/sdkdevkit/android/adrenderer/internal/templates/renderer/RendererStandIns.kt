// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class b_2 {
    companion object {
        @JvmField val `$SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$templates$renderer$events$handlers$e`: IntArray = IntArray(0)
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class e {
    @JvmField var c: Any? = null
    @JvmField var f: Any? = null
    @JvmField var j: Any? = null
    @JvmField var settings: Any? = null
    open fun loadUrl(p0: Any?): Any? = null
}
