/*
 * Holds state for the apps screen: a nullable usage manager, the selected filters, and a sort
 * order that starts at AZ. requireAppManager throws when appManager is unset.
 */
package app.monitoring

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.filter.FilterType
import app.sort.SortOrder
import app.usage.AppUsageManager

class AppsViewModel : ViewModel(){

    var appManager: AppUsageManager? = null

    fun requireAppManager(): AppUsageManager = appManager!!

    val appList = MutableLiveData<List<FilterType>>()

    val sortOrder = MutableLiveData(SortOrder.AZ)

}
