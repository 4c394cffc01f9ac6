package app.monitoring

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AppsMonitoringItemBinding

/**
 * Holds only the item binding and a lifecycle owner. It binds nothing itself.
 */
class LifecycleViewHolder(val binding: AppsMonitoringItemBinding, val owner: LifecycleOwner) : RecyclerView.ViewHolder(binding.root) {
}
