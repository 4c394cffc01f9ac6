// Stand-in for the TikTok business SDK: the com.tiktok.appevents classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.tiktok.appevents

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class TTAppEventLogger {
    object FlushReason
    companion object {
        @JvmStatic fun i(p0: Any?, p1: Any?): Any? = null
    }
}
