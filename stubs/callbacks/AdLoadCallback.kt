// Stand-in for the Moloco SDK: the callback its ad loaders report a renderer's load to.
package callbacks

/** Stand-in for the SDK's load callback of a renderer; no load ever reports to it. */
class AdLoadCallback(@JvmField val kind: Int, @JvmField val listener: Any?, @JvmField val model: Any?)
