package androidx.compose.foundation.text.selection

import functions.ValueCallback

/** Orders values by the first of the selectors whose results differ, as compareBy does. */
class b_2(private val selectors: Array<ValueCallback>, private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        for (selector in selectors) {
            val diff = compareValues(selector(a) as Comparable<Any>?, selector(b) as Comparable<Any>?)
            if (diff != 0) return diff
        }
        return 0
    }
}
