/*
 * Binds a list of (BatteryFeature, enabled) pairs to toggle rows. onCreateViewHolder inflates a
 * ToggleRowBinding and gives each holder the fragment, and onBindViewHolder fills a row from its
 * pair and attaches a PermissionToggleListener built from the holder and that pair.
 */
package app.battery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ToggleRowBinding
import app.model.BatteryFeature
import app.permission.ui.PermissionToggleListener
import com.utils.antivirustoolkit.ui.info_battery.InfoBatteryFragment

class BatteryItemAdapter(
    val items: ArrayList<Pair<BatteryFeature, Boolean>>,
    val callback: InfoBatteryFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates BatteryItemViewHolder,
        // whatever the view type.
        val viewHolder = holder as BatteryItemViewHolder
        val row = items[position]
        with(viewHolder) {
            binding.viewModel = row.first
            binding.toggleSwitch.isChecked = row.second
            // Only the SCREEN_TIMEOUT row shows its title; every other row uses GONE, so the title
            // takes no space.
            binding.titleText.visibility =
                if (row.first == BatteryFeature.SCREEN_TIMEOUT) View.VISIBLE else View.GONE
            // A new listener replaces the one from any earlier bind, so a recycled holder acts on
            // its current row.
            binding.toggleSwitch.setOnCheckedChangeListener(
                PermissionToggleListener(
                    this,
                    row,
                    1
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return BatteryItemViewHolder(ToggleRowBinding.inflate(inflater, parent, false), callback)
    }
}
