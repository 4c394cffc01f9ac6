// Stand-in for the Moloco SDK: the shrunk factory (nb.f) whose product the SDK's Renderer is built with, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package nb

/** Stand-in for the SDK class of this name; it builds nothing. */
object f {
    @JvmStatic fun a(p0: Any?): Any? = null
}
