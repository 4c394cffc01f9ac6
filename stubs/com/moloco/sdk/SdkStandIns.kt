// Stand-in for the Moloco SDK: the com.moloco.sdk classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk

/** A position message of the SDK's protocol: two floats [a] and [b], made by [d]'s builder. */
open class a4_2(@JvmField val a: Float, @JvmField val b: Float) {
    /** Sets [a] and [b], then builds the message. */
    open class Builder {
        private var a = 0f
        private var b = 0f
        fun a(value: Float): Builder = apply { a = value }
        fun b(value: Float): Builder = apply { b = value }
        fun build(): a4_2 = a4_2(a, b)
    }

    companion object {
        @JvmStatic fun d(): Builder = Builder()
    }
}

/** A size message of the SDK's protocol: two floats [a] and [b], made by [d]'s builder. */
open class c4_2(@JvmField val a: Float, @JvmField val b: Float) {
    /** Sets [a] and [b], then builds the message. */
    open class Builder {
        private var a = 0f
        private var b = 0f
        fun a(value: Float): Builder = apply { a = value }
        fun b(value: Float): Builder = apply { b = value }
        fun build(): c4_2 = c4_2(a, b)
    }

    companion object {
        @JvmStatic fun d(): Builder = Builder()
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class j2_2 {
    companion object {
        @JvmField var o: Any? = null
        @JvmStatic fun o(p0: Any?): Any? = null
    }
}
