/*
 * Submitting and typing both rerun one filter over the fragment's full license list and hand the
 * matches to its adapter.
 */
package app.about

import androidx.appcompat.widget.SearchView
import com.utils.antivirustoolkit.ui.about.LicenseSdkFragment

/** Filters the license list by library name as the search text changes. */
class LicenseSearchListener(val fragment: LicenseSdkFragment) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        filter(query)
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        filter(newText)
        return true
    }

    private fun filter(text: String?) {
        // Null becomes empty and spaces are trimmed; an empty query matches every name, so
        // clearing the search restores the full list.
        val query = text.orEmpty().trim()
        fragment.adapter.submit(fragment.licenses.filter { it.libraryName.contains(query, ignoreCase = true) })
    }
}
