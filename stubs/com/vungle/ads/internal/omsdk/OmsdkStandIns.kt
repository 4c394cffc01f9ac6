// Stand-in for the Vungle SDK: the com.vungle.ads.internal.omsdk classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.vungle.ads.internal.omsdk

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class OMTracker {
    interface Factory
}
