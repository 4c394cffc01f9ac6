// Stand-in for the Moloco SDK: its shrunk HTTP client / media store (qb.e) that the ACM holder keeps and the app's suspend helpers call, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package qb

/** Stand-in for the SDK class of this name; nothing is decoded or saved. */
open class e {
    open fun decode(p0: String): Boolean = false
    open fun save(p0: String, p1: String, p2: ByteArray, p3: cc.f): Boolean = false
}
