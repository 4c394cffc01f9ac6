// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
enum class a_2 {
    MRAID_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR, STATIC_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR, VAST_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR,
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class c_2

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
enum class d {
    MRAID_BANNER_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR, MRAID_BANNER_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR, MRAID_BANNER_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR, MRAID_BANNER_WEBVIEW_LOAD_WITH_BASE_URL_ERROR, MRAID_BANNER_WEBVIEW_PAGE_DIDNT_LOAD_ERROR, MRAID_BANNER_WEBVIEW_RENDER_PROCESS_GONE_ERROR, MRAID_BANNER_WEBVIEW_UNKNOWN_ERROR, MRAID_BANNER_WEBVIEW_UNRECOVERABLE_ERROR, MRAID_FULLSCREEN_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR, MRAID_FULLSCREEN_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR, MRAID_FULLSCREEN_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR, MRAID_FULLSCREEN_WEBVIEW_PAGE_DIDNT_LOAD_ERROR, MRAID_WEBVIEW_INTERNAL_TIMEOUT_ERROR, MRAID_WEBVIEW_TIMEOUT_ERROR,
}
