/*
 * Holds a folder row's inflated binding, with its context and tap callback.
 */
package app.filter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterItemBinding

class FolderViewHolder(
	val context : Context,
	val binding : FilterItemBinding,
	val callback : FolderCallback
) : RecyclerView.ViewHolder(binding.root)
