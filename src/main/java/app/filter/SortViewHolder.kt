/*
 * Holds an option row's binding and context, the order the adapter treats as selected, and the tap
 * callback.
 */
package app.filter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterItemBinding
import app.sort.SortOrder

class SortViewHolder(
	val context : Context, val binding : FilterItemBinding, val selected : SortOrder,
	val callback : SortCallback
) : RecyclerView.ViewHolder(binding.root)
