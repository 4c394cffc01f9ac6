// Stand-in for the Vungle SDK: the com.vungle.ads classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.vungle.ads

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class BidTokenCallback
