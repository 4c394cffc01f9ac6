@file:Suppress("ClassName")

package androidx.compose.foundation.text2

import androidx.appcompat.widget.SearchView
import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment

/**
 * Close listener of a search field; kind 15 is the file details search, whose closing leaves
 * search mode (the reverse of opening it) and clears the query.
 */
class a_2(private val target: Any?, private val kind: Int) : SearchView.OnCloseListener {

    override fun onClose(): Boolean {
        when (kind) {
            15 -> with((target as FileManagerDetailsFragment).viewModel) {
                query.value = null
                isBusy.value = false
            }

            else -> throw IllegalArgumentException("No close action for kind $kind")
        }
        // false lets the search view collapse as usual.
        return false
    }
}
