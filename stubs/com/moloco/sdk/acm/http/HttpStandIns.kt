// Stand-in for the Moloco SDK: the ACM HTTP sender (com.moloco.sdk.acm.http) whose suspend calls the app's continuations re-enter, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.acm.http

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class AuctionPriceMacro {
    open fun request(p0: Long, p1: Any?, p2: Any?, p3: Any?): java.io.Serializable? = null
    open fun send(p0: Any?, p1: Any?, p2: Any?): Any? = null
}
