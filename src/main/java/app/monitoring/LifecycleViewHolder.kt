/*
 * Holds the binding of an ad list item together with the lifecycle owner passed in.
 */
package app.monitoring

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemAppAdsBinding

class LifecycleViewHolder(val binding: ItemAppAdsBinding, val owner: LifecycleOwner) : RecyclerView.ViewHolder(binding.root) {
}
