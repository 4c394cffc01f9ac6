/*
 * Builds a Runnable that sets mainViewModel.alertLiveData to ConsumableValue(false); both type
 * branches do the same.
 */
package app.details

import app.locale.ConsumableValue
import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment

fun DetailsDelayedRunnable(fragment: FileManagerDetailsFragment, type: Int) = Runnable {
	when (type) {
		0 -> fragment.mainViewModel.alertLiveData.value = ConsumableValue(false)
		else -> fragment.mainViewModel.alertLiveData.value = ConsumableValue(false)
	}
}
