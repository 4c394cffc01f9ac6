/*
 * Handles dialog results for the apps-monitoring screen, with an integer type choosing the action.
 * Types 0 and 3 only store the chosen sort order or filter list in the fragment's view model.
 * Types 1 and 2 apply those choices to fragment.apps. Type 1 writes the sort label, sorts the
 * list, puts ad placeholders back and notifies the adapter. Type 2 rebuilds the list from the app
 * manager by permission and then sets sortOrder to its own value, which notifies that LiveData's
 * observers again.
 */
package app.monitoring

import app.filter.FilterType
import app.sort.SortOrder
import app.usage.AppData
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.apps_monitoring.AppsMonitoringFragment

class FilterCallback(private val fragment: AppsMonitoringFragment, private val type: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit {
        when (type) {
            0 -> {
                // This is an unchecked cast, so a value of any other type throws
                // ClassCastException.
                fragment.viewModel.sortOrder.value = value as SortOrder
            }

            1 -> {
                value as SortOrder
                // Sort orders come in groups of three (name, storage, time): the group entry, then min-max, then max-min
                fragment.binding.sortValueView.text = StringBuilder().append(
                    "${fragment.getString(
                        when (value.ordinal) {
                            0, 1, 2 -> R.string.apps_sort_name
                            3, 4, 5 -> R.string.apps_sort_storage
                            6, 7, 8 -> R.string.apps_sort_time
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )}: ("
                ).append(
                    fragment.getString(
                        when (value.ordinal) {
                            0 -> R.string.apps_sort_name
                            1 -> R.string.apps_sort_az
                            2 -> R.string.apps_sort_za
                            3 -> R.string.apps_sort_storage
                            4 -> R.string.apps_sort_storage_min_max
                            5 -> R.string.apps_sort_storage_max_min
                            6 -> R.string.apps_sort_time
                            7 -> R.string.apps_sort_time_min_max
                            8 -> R.string.apps_sort_time_max_min
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                ).append(')').toString()

                // Every branch here goes by ordinal, so the results depend on SortOrder declaring
                // its nine constants in exactly this order.
                val apps = fragment.apps
                // Group entries (0, 3, 6) leave the list order unchanged
                when (value.ordinal) {
                    1 -> {
                        // compareValues puts a null key before any non-null one. Ordinal 2 swaps
                        // the arguments to sort in descending order.
                        if (apps.size > 1) apps.sortWith(Comparator { first, second -> compareValues(first.appName, second.appName) })
                    }

                    2 -> {
                        if (apps.size > 1) apps.sortWith(Comparator { first, second -> compareValues(second.appName, first.appName) })
                    }

                    4 -> {
                        // Storage orders compare the value returned by getAppStorageSize for each
                        // item.
                        if (apps.size > 1) apps.sortWith(Comparator { first, second -> compareValues(AppsMonitoringFragment.getAppStorageSize(first), AppsMonitoringFragment.getAppStorageSize(second)) })
                    }

                    5 -> {
                        if (apps.size > 1) apps.sortWith(Comparator { first, second -> compareValues(AppsMonitoringFragment.getAppStorageSize(second), AppsMonitoringFragment.getAppStorageSize(first)) })
                    }

                    7 -> {
                        // Ordinal 7 puts the least recently used apps first; ordinal 8 reverses
                        // that.
                        if (apps.size > 1) apps.sortWith(Comparator { first, second -> compareValues(first.lastTimeUsed, second.lastTimeUsed) })
                    }

                    8 -> {
                        if (apps.size > 1) apps.sortWith(Comparator { first, second -> compareValues(second.lastTimeUsed, first.lastTimeUsed) })
                    }
                }

                // When adapter is null the list is still sorted, but placeholders are not rebuilt
                // and no notify call is made.
                fragment.adapter?.run {
                    // Re-insert an ad placeholder after every nine apps
                    apps.removeIf { it.appName == "native" }
                    val temp = ArrayList<AppData>()
                    apps.chunked(9).forEach {
                        temp.addAll(it)
                        temp.add(AppData(appName = "native"))
                    }
                    apps.clear()
                    apps.addAll(temp)
                    notifyDataSetChanged()
                }

            }

            2 -> {
                value as List<FilterType>
                // The label counts the filters stored in appList, not the list passed in, and
                // shows "All" when there are none.
                val size = fragment.viewModel.appList.value?.size ?: 0
                fragment.binding.filterValueView.text = if (size == 0) "All" else size.toString()
                fragment.binding.horizontalScroll.setBackgroundResource(if (size == 0) R.drawable.bg_corner_20_white else R.drawable.bg_corner_20_white_stroked)
                with(fragment.apps) {
                    clear()
                    // An app is kept when at least one selected filter maps to a permission whose
                    // entry in appPermissionsMap is true. If a permission is missing or false,
                    // that filter does not match.
                    addAll(fragment.viewModel.requireAppManager().appDataList.filter { appData ->
                        value.any {
                            appData.appPermissionsMap.containsKey(
                                AppsMonitoringFragment.toPermissionString(it)
                            ) && appData.appPermissionsMap[AppsMonitoringFragment.toPermissionString(
                                it
                            )
                            ] == true
                        }
                    })
                    // With no filters, any() matches nothing, so the list is filled with every app
                    // instead.
                    if (value.isEmpty()) fragment.viewModel.requireAppManager().appDataList.let { addAll(it) }
                }
                // Reassigning the same value notifies sortOrder observers, even though the order
                // did not change.
                fragment.viewModel.sortOrder.apply { this.value = this.value }
            }

            else -> {
                // Type 3, like any type not handled above, only stores the selection in appList.
                value as List<FilterType>
                fragment.viewModel.appList.value = value
            }
        }
    }
}
