/*
 * Returns a callback whose Any? argument is cast according to type, so each caller must pass what
 * its branch expects or the cast throws. Branches load a section's items and group them by folder,
 * sort selectedItems, filter by folder or by name query, and build the list adapter. State is
 * shared through fragment.viewModel: fileItems stays the unsorted source, selectedItems is the
 * shown list sorted in place, and error, isBusy and selectedFolders decide which work runs.
 */
package app.details

import android.os.Handler
import android.os.Looper
import android.view.View
import app.callbacks2.OpenFileAction
import app.executor.MainThreadExecutor
import app.filemanager.FileListAdapter
import app.filedirs.FileDirItem as FileItem
import app.sort.SortOrder
import app.contract.BaseActivity
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment
import java.io.File

fun DetailsFunction(fragment: FileManagerDetailsFragment, type: Int): (Any?) -> Unit = {
	when (type) {
		0 -> {
			// A non-empty list clears the selection and, 1500 ms later, posts the runnable that
			// sets the alert flag to false; an empty list does nothing.
			val items = it as ArrayList<FileItem>
			if (items.isNotEmpty()) {
				fragment.adapter.clearSelection()
				Handler(Looper.getMainLooper()).postDelayed(DetailsDelayedRunnable(fragment, 0), 1500)
			}
		}

		1 -> {
			val map = (it as java.util.HashMap<Any, ArrayList<FileItem>>)
			// Throws if the map has no entry for section. selectedItems gets its own copy of the
			// list, so the in-place sorts in type 3 leave fileItems in its original order.
			fragment.viewModel.fileItems.value = map[fragment.section]!!
			fragment.viewModel.selectedItems.value = ArrayList(map[fragment.section]!!)
			fragment.viewModel.selectedFolders.let {
				it.value = it.value
			}
			// Group the items by the third segment of their path
			val backData = HashMap<String, ArrayList<FileItem>>()
			// For "/storage/emulated/0/a.txt" the split gives ["", "storage", "emulated", "0",
			// "a.txt"], so the item goes under "emulated"; paths with fewer than three segments go
			// under "".
			for (item in map[fragment.section]!!) {
				val s = item.path.split(File.separatorChar)
				val folder = (if (s.size > 2) s.getOrNull(2) else "") ?: "Other"
				if (backData.containsKey(folder)) {
					backData[folder]?.add(item)
				} else {
					backData[folder] = arrayListOf(item)
				}
			}

			fragment.viewModel.path.value = backData
		}

		2 -> {
			val isOpen = it as Boolean
			// Open clears the light-status-bar flag so status icons turn light; closed sets the
			// flag again.
			if (isOpen) {
				fragment.requireActivity().window.decorView.systemUiVisibility =
					fragment.requireActivity().window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
			} else {
				fragment.requireActivity().window.decorView.systemUiVisibility =
					fragment.requireActivity().window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

			}
		}

		3 -> {
			val order = it as SortOrder?
			fragment.binding.apply {
				// The first label is the category of the ordinal's group of three and the second
				// is the direction, so ordinal 4 reads files_sort_size, then
				// files_sort_size_min_max in parentheses.
				summaryView.text = when (order) {
					null -> "Default"
					else ->
						StringBuilder().append(
							fragment.getString(
								when (order.ordinal) {
									0, 1, 2 -> R.string.files_sort_name
									3, 4, 5 -> R.string.files_sort_size
									6, 7, 8 -> R.string.files_sort_time
									else -> throw NoWhenBranchMatchedException()
								}
							)
						).append(": (").append(
							fragment.getString(
								when (order.ordinal) {
									0 -> R.string.files_sort_name
									1 -> R.string.files_sort_az
									2 -> R.string.files_sort_za

									3 -> R.string.files_sort_size
									4 -> R.string.files_sort_size_min_max
									5 -> R.string.files_sort_size_max_min

									6 -> R.string.files_sort_time
									7 -> R.string.files_sort_time_min_max
									8 -> R.string.files_sort_time_max_min
									else -> throw NoWhenBranchMatchedException()
								}
							)
						)
							.append(')').toString()
				}

				// A null order hides deleteButton and drops the stroked background of bottomBar.
				deleteButton.visibility = if (order == null) View.GONE else View.VISIBLE
				bottomBar.setBackgroundResource(if (order == null) R.drawable.bg_corner_20_white else R.drawable.bg_corner_20_white_stroked)
				with(fragment.viewModel.selectedItems) {
					// Each sort reorders the current list in place and sets that same list back;
					// any other order keeps it unchanged.
					value = when (order) {
						SortOrder.AZ -> {
							value!!.apply {
								if (size > 1)
									sortWith { first, second -> first.name.compareTo(second.name) }
							}
						}

						SortOrder.ZA -> {
							value!!.apply {
								if (size > 1)
									sortWith { first, second -> second.name.compareTo(first.name) }
							}
						}

						SortOrder.SIZE_MIN -> {
							value!!.apply {
								if (size > 1)
									sortWith { first, second -> first.size.compareTo(second.size) }
							}
						}

						SortOrder.SIZE_MAX -> {
							value!!.apply {
								if (size > 1)
									sortWith { first, second -> second.size.compareTo(first.size) }
							}
						}

						SortOrder.TIME_MIN -> {
							value!!.apply {
								if (size > 1)
									sortWith { first, second -> first.modified.compareTo(second.modified) }
							}
						}

						SortOrder.TIME_MAX -> {
							value!!.apply {
								if (size > 1)
									sortWith { first, second -> second.modified.compareTo(first.modified) }
							}
						}

						else -> value
					}
				}
				// The adapter may not have been set up yet
				val adapter = try {
					fragment.adapter
				} catch (e: UninitializedPropertyAccessException) {
					null
				}
				// Redraws every row, since the sort moved items inside the list rather than
				// replacing it.
				adapter?.notifyDataSetChanged()
			}
		}

		4, 5 -> {
			val activity: BaseActivity = fragment.requireActivity() as BaseActivity
			val path = (it as FileItem).path
			// Hands the item's path to OpenFileAction, run through MainThreadExecutor; types 4 and
			// 5 act the same.
			MainThreadExecutor.execute(OpenFileAction(activity, path, "", HashMap<String, Any>()))
		}

		6 -> {
			val sortOrder = it as SortOrder
			fragment.viewModel.error.value = sortOrder
		}

		7 -> {
			val folders = it as List<String>
			fragment.viewModel.selectedFolders.value = folders

		}

		8 -> {
			val folders = it as List<String>
			fragment.binding.apply {
				// The title shows "All" for no folders, otherwise the folder count, such as "2"
				// for two.
				titleView.text = if (folders.isEmpty()) "All" else folders.size.toString()
				itemsContainer.setBackgroundResource(if (folders.isEmpty()) R.drawable.bg_corner_20_white else R.drawable.bg_corner_20_white_stroked)
			}
			val filterd = arrayListOf<FileItem>()
			// Collects the groups built in type 1 for each chosen folder; a folder with no group
			// adds nothing.
			folders.forEach { folder ->
				val value: Map<String, List<FileItem>>? = fragment.viewModel.path.value
				if (value != null) {
					value.getOrDefault(folder, emptyList())?.let { filterd.addAll(it) }
				}
			}
			if (folders.isEmpty()) {
				// With no folders a fresh copy of fileItems is shown, so later in-place sorts
				// leave fileItems untouched.
				fragment.viewModel.selectedItems.value = fragment.viewModel.fileItems.value?.let { ArrayList(it) }
			} else {
				fragment.viewModel.selectedItems.value = filterd
			}
			// Sets error to its own value so its observers run again over the new selectedItems.
			fragment.viewModel.error.let {
				it.value = it.value
			}
		}

		9 -> {
			val query = (it as String?)
			with(fragment.viewModel) {
				// Filters only while isBusy is true and the query is non-empty; matching ignores
				// case. An empty query gives back the whole list.
				filterList.value = if (isBusy.value == true && query.isNullOrEmpty().not()) {
					fileItems.value.orEmpty().filter { item ->
						item.name.contains(
							query!!,
							true
						)
					}.toCollection(ArrayList())
				} else {
					// This gives back the fileItems list itself, not a copy.
					fileItems.value ?: ArrayList()
				}
			}
		}

		10 -> {
			val items = it as ArrayList<FileItem>?
			with(fragment.viewModel) {
				// Builds the adapter only while isBusy is true; the !! throws if items is null
				// then.
				if (isBusy.value == true) {
					fragment.setupAdapter(items!!)
				}
			}
		}

		11 -> {
			val items = it as ArrayList<FileItem>?
			with(fragment.viewModel) {
				// The counterpart of type 10: it acts only when isBusy is false.
				if (isBusy.value == false) {
					fragment.setupAdapter(items!!)
				}
			}
		}

		else -> {
			val isSearching = it as Boolean
			val activity: BaseActivity = fragment.requireActivity() as BaseActivity
			// Shows filterList while searching and selectedItems otherwise; the !! below throws if
			// the chosen value is null, and the adapter's callback is type 4, which opens a
			// FileItem.
			val data = if (isSearching) fragment.viewModel.filterList else fragment.viewModel.selectedItems
			val adapter = FileListAdapter(activity, data.value!!, DetailsFunction(fragment, 4))
			fragment.adapter = adapter
			adapter.listener = fragment
			fragment.binding.itemList.adapter = adapter
		}

	}
}
