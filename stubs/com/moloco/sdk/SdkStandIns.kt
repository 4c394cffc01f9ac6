// Stand-in for the Moloco SDK: the com.moloco.sdk classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class a4_2 {
    companion object {
        @JvmStatic fun d(): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class c4_2 {
    companion object {
        @JvmStatic fun d(): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class j2_2 {
    companion object {
        @JvmField var o: Any? = null
        @JvmStatic fun o(p0: Any?): Any? = null
    }
}
