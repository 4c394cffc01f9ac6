/*
 * Defers a parser call until invoke runs: mode 0 selects Wl.b and any other mode selects Wl.a,
 * each given the same parser, helper and state.
 */
package app.callbacks2

import com.inmobi.media.Wl
import kotlin.jvm.internal.Ref.BooleanRef
import org.xmlpull.v1.XmlPullParser

class XmlParseAction(
    val parser: XmlPullParser,
    val helper: Wl,
    val state: BooleanRef,
    val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (mode) {
            0 -> Wl.b(parser, helper, state)
            else -> Wl.a(parser, helper, state)
        }
}
