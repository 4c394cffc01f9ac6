package app.filter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleRowBinding

/**
 * Keeps the header binding so the adapter can set the header title.
 */
class HeaderViewHolder(
	val context : Context,
	val binding : TitleRowBinding
) : RecyclerView.ViewHolder(binding.root)
