// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

/** A static VAST resource: [a] its link. */
open class f0_2(@JvmField val a: Link) : i0_2()

/** An iframe VAST resource: [a] its link. */
open class g0_2(@JvmField val a: Link) : i0_2()

/** An HTML VAST resource: [a] its markup. */
open class h0_2(@JvmField val a: Html) : i0_2()

/** A VAST creative resource. */
abstract class i0_2

/** A resource link: [a] its uri. */
open class Link(@JvmField val a: String)

/** Resource markup: [a] its text and [b] its type. */
open class Html(@JvmField val a: String, @JvmField val b: n_2?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
enum class n_2 {
    JS,
}
