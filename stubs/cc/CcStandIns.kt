// Stand-in for the Moloco SDK: the shrunk request types (cc.f media type, cc.w request sink) its HTTP client takes, answering as when no ad can be had.
@file:Suppress("ClassName")

package cc

/** Stand-in for the SDK class of this name (the media type a save takes). */
open class f

/** Stand-in for the SDK class of this name (the request sink an ACM call keeps across a suspension). */
open class w
