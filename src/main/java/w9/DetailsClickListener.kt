package w9

import android.view.View
import androidx.navigation.fragment.findNavController
import com.utils.antivirustoolkit.ui.junk.details.JunkDetailsFragment

/** Clicks of the junk details screen: [index] 0 goes back, 1 deletes the checked files, 2 checks them all. */
class DetailsClickListener(val fragment: JunkDetailsFragment, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> fragment.findNavController().popBackStack()
            1 -> {
                val checked = fragment.helper?.get().orEmpty()
                if (checked.isEmpty()) return
                // MainActivity deletes what batteryLiveData receives.
                fragment.mainViewModel.batteryLiveData.value = ArrayList(checked)
                fragment.adapter.removeSelected()
            }
            else -> fragment.adapter.selectAll()
        }
    }
}
