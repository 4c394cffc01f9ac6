// Stand-in for the Mintegral SDK: the com.mbridge.msdk.config.component.common.file classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.mbridge.msdk.config.component.common.file

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class a_2 {
    companion object {
        @JvmStatic fun l(p0: Any?): Any? = null
    }
}
