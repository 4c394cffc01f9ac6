/*
 * Defers a call to one of two Wl.a overloads until invoke runs. Each public constructor fixes the
 * mode, and invoke casts primary and secondary back to the ref or list types that constructor
 * accepted.
 */
package app.callbacks2

import com.inmobi.media.Wl
import java.io.Serializable
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef
import org.xmlpull.v1.XmlPullParser

/**
 * primary and secondary are typed as Serializable so both modes can share the same fields. Only
 * the private constructor can set mode, so the mode and the field types stay in step.
 */
class XmlFeedAction private constructor(
    val mode: Int,
    val parser: XmlPullParser,
    val helper: Wl,
    val items: ArrayList<*>,
    val secondary: Serializable,
    val primary: Serializable,
) : () -> Any? {

    /**
     * Mode 0 means primary is a ObjectRef and secondary is an ArrayList.
     */
    constructor(parser: XmlPullParser,
                helper: Wl, items: ArrayList<*>,
                primary: ObjectRef<*>,
                secondary: ArrayList<*>) : this(0, parser, helper, items, secondary, primary)

    /**
     * Mode 1 means both are BooleanRef, and items goes last in the Wl.a call.
     */
    constructor(parser: XmlPullParser,
                helper: Wl,
                secondary: BooleanRef,
                primary: BooleanRef,
                items: ArrayList<*>) : this(1, parser, helper, items, secondary, primary)

    override fun invoke(): Any? =
        when (mode) {
            0 -> {
                val primaryRef = primary as ObjectRef<*>
                val secondaryList = secondary as ArrayList<*>
                Wl.a(parser, helper, items, primaryRef, secondaryList)
            }
            else -> {
                val secondaryRef = secondary as BooleanRef
                val primaryRef = primary as BooleanRef
                Wl.a(parser, helper, secondaryRef, primaryRef, items)
            }
        }
}
