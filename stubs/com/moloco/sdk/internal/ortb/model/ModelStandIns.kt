// Stand-in for the Moloco SDK: the com.moloco.sdk.internal.ortb.model classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.internal.ortb.model

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class g1_2

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class y_2
