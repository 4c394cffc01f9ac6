/*
 * Shows folder names with a checked or unchecked icon, reading the name/flag list the folder
 * dialog owns and edits in place; row taps go back to the FolderCallback by position, and the
 * owner calls notify after changing the list.
 */
package app.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterItemBinding
import com.utils.antivirustoolkit.R

class FolderAdapter(
	private val dataSet : ArrayList<Pair<String, Boolean>>,
	private val callback : FolderCallback
) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
	override fun getItemCount() = dataSet.size
	
	override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : RecyclerView.ViewHolder
	{
		return FolderViewHolder(
			parent.context,
			FilterItemBinding.inflate(
				LayoutInflater.from(parent.context),
				parent,
				false
			), callback
		)
	}
	
	override fun onBindViewHolder(viewHolder : RecyclerView.ViewHolder, position : Int)
	{
		val folderRow = viewHolder as FolderViewHolder
		val folder = dataSet[position]
		
		folderRow.binding.icon.setImageResource(
			if (folder.second)
			{
				R.drawable.ic_apps_selected
			}
			else
			{
				R.drawable.ic_apps_undelected
			}
		)
		
		folderRow.binding.title.text = folder.first
		
		// The position is captured at bind time, and the callback uses it to index the same list.
		folderRow.binding.row.setOnClickListener { callback.onRowClick(position) }
	}
}
