// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class b_2 {
    companion object {
        @JvmField val `$SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$templates$renderer$events$handlers$e`: IntArray = IntArray(0)
    }
}

/** The web view a template ad is drawn in. */
open class e(context: android.content.Context) : android.webkit.WebView(context) {
    @JvmField var c: State = State()

    /** The web view's state flows [f] and [j]. */
    open class State {
        @JvmField val f = kotlinx.coroutines.flow.MutableStateFlow<Any?>(null)
        @JvmField val j = kotlinx.coroutines.flow.MutableStateFlow<Any?>(null)
    }
}
