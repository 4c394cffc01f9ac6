// Stand-in for the Moloco SDK: the event processor its media pipeline is built with.
package processing

/** Stand-in for the SDK's event processor of the media pipeline; it processes nothing. */
open class EventProcessor(@JvmField val c0: Any?, @JvmField val c1: Any?, @JvmField val c2: Any?)
