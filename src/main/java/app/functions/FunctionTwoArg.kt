package app.functions

import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.antivirus.result.AntivirusResultFragment
import functions.ValueCallback
import scan.AppInfo

/** Value callback picked by [kind]; kind 0 puts the antivirus scan results, their count and threats on the result screen. */
class FunctionTwoArg(val target: Any?, val kind: Int) : ValueCallback {

    override fun invoke(value: Any?): Any? {
        val fragment = target as AntivirusResultFragment
        // A null value, before any scan finished, leaves an empty list.
        fragment.resultItems.clear()
        (value as List<*>?)?.let { results -> results.forEach { if (it != null) fragment.resultItems.add(it) } }
        // The title counts the apps judged as other than benign; the status counts every scanned app.
        val threats = fragment.resultItems.count { (it as AppInfo).virusName != "Android.Benign" }
        fragment.binding.title.text = fragment.getString(R.string.antivirus_result_title, threats)
        fragment.binding.textStatus.text = fragment.getString(R.string.antivirus_result_status, fragment.resultItems.size)
        fragment.binding.resultResultList.adapter?.notifyDataSetChanged()
        return Unit
    }
}
