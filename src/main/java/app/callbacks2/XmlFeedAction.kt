package app.callbacks2

import com.inmobi.media.Wl
import java.io.Serializable
import kotlin.jvm.internal.Ref.BooleanRef as c0_2
import kotlin.jvm.internal.Ref.ObjectRef as g0_2
import org.xmlpull.v1.XmlPullParser

/**
 * The mode records which public constructor built this object, so invoke knows how to cast
 * secondary and primary back.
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
     * Mode 0 means primary is a g0_2 and secondary is an ArrayList.
     */
    constructor(parser: XmlPullParser,
                helper: Wl, items: ArrayList<*>,
                primary: g0_2<*>,
                secondary: ArrayList<*>) : this(0, parser, helper, items, secondary, primary)

    /**
     * Mode 1 means both are c0_2, and items goes last in the Wl.a call.
     */
    constructor(parser: XmlPullParser,
                helper: Wl,
                secondary: c0_2,
                primary: c0_2,
                items: ArrayList<*>) : this(1, parser, helper, items, secondary, primary)

    override fun invoke(): Any? =
        when (mode) {
            0 -> {
                // These casts hold only because the private constructor is reached solely through
                // the two constructors above.
                val primaryRef = primary as g0_2<*>
                val secondaryList = secondary as ArrayList<*>
                Wl.a(parser, helper, items, primaryRef, secondaryList)
            }
            else -> {
                val secondaryRef = secondary as c0_2
                val primaryRef = primary as c0_2
                Wl.a(parser, helper, secondaryRef, primaryRef, items)
            }
        }
}
