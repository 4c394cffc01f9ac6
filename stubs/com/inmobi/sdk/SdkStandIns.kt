// Stand-in for the InMobi SDK: the com.inmobi.sdk classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.inmobi.sdk

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class InMobiSdk {
    companion object {
        @JvmStatic fun b(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class SdkInitializationListener
