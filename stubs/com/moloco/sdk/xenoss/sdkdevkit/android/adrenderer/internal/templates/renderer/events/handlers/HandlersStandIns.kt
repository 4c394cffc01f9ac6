// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers

/** Announces playlist events of a template ad. */
open class c_2 {
    @JvmField val c = kotlinx.coroutines.flow.MutableSharedFlow<Unit>()
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class d {
    @JvmField var a: Any? = null
}

/** How a template ad's media may start playing. */
enum class e
