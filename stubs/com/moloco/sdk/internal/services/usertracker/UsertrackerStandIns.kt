// Stand-in for the Moloco SDK: the com.moloco.sdk.internal.services.usertracker classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.internal.services.usertracker

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class UserTracker {
    open fun fetch(p0: Any?): Any? = null
}
