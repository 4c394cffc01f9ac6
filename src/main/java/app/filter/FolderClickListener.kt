/*
 * Handles the folder dialog's buttons by type: 0 marks every folder checked and redraws the list,
 * and any other value sends the checked names to the dialog's callback and dismisses it.
 */
package app.filter

import android.view.View

class FolderClickListener(private val dialog : FolderFilterDialog, private val type : Int) :
	View.OnClickListener
{
	override fun onClick(v : View?)
	{
		when (type)
		{
			0 ->
			{
				val folders = dialog.folders
				val selected = dialog.selectedItems
				
				selected.clear()
				
				// With no folders list, the reset leaves the selection empty.
				folders?.forEach {
					selected.add(Pair(it, true))
				}
				
				dialog.adapter.notifyDataSetChanged()
			}
			else ->
			{
				val selected = ArrayList<String>()
				val selectedPairs = dialog.selectedItems
				
				selectedPairs.filter { it.second }.forEach {
					selected.add(it.first)
				}

				dialog.folderCallback.invoke(selected)
				dialog.dismiss()
			}
		}
	}
}
