// Stand-in for the InMobi SDK: the com.inmobi.media.ads.network.inmobiJson.model classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.inmobi.media.ads.network.inmobiJson.model

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Image
