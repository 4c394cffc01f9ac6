// Stand-in for the Mintegral SDK: the com.mbridge.msdk.config.dynamic.baseview.webview classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.mbridge.msdk.config.dynamic.baseview.webview

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class ComponentWebView {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}
