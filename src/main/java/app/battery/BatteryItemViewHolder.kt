/*
 * Holds a toggle row's binding for BatteryItemAdapter and keeps the fragment typed as
 * BatteryCallback, which the fragment must implement for this assignment to compile.
 */
package app.battery

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ToggleRowBinding
import com.utils.antivirustoolkit.ui.info_battery.InfoBatteryFragment

class BatteryItemViewHolder(val binding: ToggleRowBinding, callback: InfoBatteryFragment) :
    RecyclerView.ViewHolder(binding.root) {
    val callback: BatteryCallback = callback

    companion object {
        const val ITEM_TYPE = 0
    }
}
