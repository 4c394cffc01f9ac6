// Stand-in for the Moloco SDK: its shrunk lazy initialisers (androidx.lifecycle.k_2; kind 12 the ACM HTTP client, 13 the ACM service), answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package androidx.lifecycle

/** Stand-in for the SDK class of this name; every kind builds nothing. */
open class k_2(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}
