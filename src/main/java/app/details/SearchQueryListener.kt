/*
 * Writes every SearchView text change into the fragment's query LiveData, and returns false from
 * both callbacks so the SearchView keeps its default handling.
 */
package app.details

import androidx.appcompat.widget.SearchView
import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment

class SearchQueryListener(
    val fragment: FileManagerDetailsFragment,
) : SearchView.OnQueryTextListener {

    override fun onQueryTextChange(newText: String?): Boolean {
        fragment.viewModel.query.value = newText
        return false
    }

    override fun onQueryTextSubmit(query: String?) = false
}
