package app.info

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SwitchItemBindingBase

/**
 * Keeps one info row's binding so the adapter can set its two texts.
 */
class InfoViewHolder(val binding: SwitchItemBindingBase) : RecyclerView.ViewHolder(binding.root)
