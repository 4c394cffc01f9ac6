/*
 * Turns a numeric type into a click listener whose behavior is fixed by a when on that type. Types
 * 0 to 3 hand a DetailsAction to showAdThen, 6 and 8 open dialogs whose results come back through
 * DetailsFunction, and the rest change fields of fragment.viewModel directly.
 */
package app.details

import android.view.View
import androidx.navigation.fragment.findNavController
import app.filter.FolderFilterDialog
import app.filter.SortDialog
import app.sort.SortOrder
import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment

fun DetailsClickListener(fragment: FileManagerDetailsFragment, type: Int) = View.OnClickListener {
	when (type) {
		// Each branch passes the next DetailsAction type, wrapping 3 back to 0.
		0 -> {
			fragment.showAdThen(DetailsAction(fragment, 1))
		}
		1 -> {
			fragment.showAdThen(DetailsAction(fragment, 2))
		}
		2 -> {
			fragment.showAdThen(DetailsAction(fragment, 3))
		}
		3 -> {
			fragment.showAdThen(DetailsAction(fragment, 0))
		}
		4 -> fragment.findNavController().popBackStack()
		5 -> fragment.adapter.clearSelection()
		6 -> {
			with(fragment.viewModel.error) {
				// The dialog starts on AZ when no order has been stored in error yet.
				SortDialog((value ?: SortOrder.AZ), DetailsFunction(fragment, 6))
					.show(fragment.childFragmentManager, "SortByFragment")
			}
		}
		7 -> {
			with(fragment.viewModel) {
				// Clears the stored order, then sets selectedFolders to its own value so its
				// observers run again.
				error.value = null
				selectedFolders.let {
					it.value = it.value
				}
			}
		}
		8 -> {

			with(fragment.viewModel) {
				FolderFilterDialog(
					path.value?.keys?.toList().orEmpty(),
					selectedFolders.value.orEmpty(),
					DetailsFunction(fragment, 7)
				).show(fragment.childFragmentManager, "SortByFragment")
			}

		}

		9 -> {
			fragment.viewModel.selectedFolders.value = emptyList()
		}

		else -> {
			with(fragment.viewModel) {
				query.value = null
				isBusy.value = true
			}
		}
	}
}
