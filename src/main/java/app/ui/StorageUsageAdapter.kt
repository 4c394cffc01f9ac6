/*
 * Shows a list of pairs as cards: each pair's first value is bound as the card's item and its
 * second becomes the title text. Every row has the same view type and is held in a NativeAdHolder.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.ImageCardBinding as ItemStorageUsageBinding

import app.memory.MemoryType as ImageItemState

class StorageUsageAdapter(
    private val items: ArrayList<Pair<ImageItemState, String>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NativeAdHolder(ItemStorageUsageBinding.inflate(LayoutInflater.from(parent.context),
            parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only creates NativeAdHolder instances.
        val binding = (holder as NativeAdHolder).binding
        val item = items[position]
        binding.setItem(item.first)
        binding.titleText.text = item.second
    }
}
