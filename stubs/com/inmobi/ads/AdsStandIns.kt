// Stand-in for the InMobi SDK: the com.inmobi.ads classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.inmobi.ads

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class AdMetaInfo

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class InMobiAdRequestStatus

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class InMobiBanner {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class InMobiNative
