package app.functions

import com.utils.antivirustoolkit.ui.antivirus.result.AntivirusResultFragment
import functions.ValueCallback

/** Value callback picked by [kind]; kind 0 puts the antivirus scan results on the result screen. */
class FunctionTwoArg(val target: Any?, val kind: Int) : ValueCallback {

    override fun invoke(value: Any?): Any? {
        val fragment = target as AntivirusResultFragment
        // A null value, before any scan finished, leaves an empty list.
        fragment.resultItems.clear()
        (value as List<*>?)?.let { results -> results.forEach { if (it != null) fragment.resultItems.add(it) } }
        fragment.binding.resultResultList.adapter?.notifyDataSetChanged()
        return Unit
    }
}
