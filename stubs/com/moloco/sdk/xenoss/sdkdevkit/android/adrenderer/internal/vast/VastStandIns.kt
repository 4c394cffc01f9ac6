// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class VastActivity {
    @JvmField var c = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity.Installer()
    companion object {
        @JvmField var d_3: Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class k1_2 {
    companion object {
        @JvmStatic fun F(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class v_2 {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun b(p0: Any?): Any? = null
    }
}
