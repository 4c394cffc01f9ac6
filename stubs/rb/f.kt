// Stand-in for the Moloco SDK: the shrunk channel type (rb.f) its media download keeps across a suspension, answering as when no ad can be had.
@file:Suppress("ClassName")

package rb

/** Stand-in for the SDK class of this name. */
open class f
