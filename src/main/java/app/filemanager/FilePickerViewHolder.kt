package app.filemanager

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.filedirs.FileDirItem

/** A folder-picker row; a click hands its item to the adapter's action. */
class FilePickerViewHolder(@JvmField val adapter: BaseFilePickerAdapter, view: View) : RecyclerView.ViewHolder(view), FileManagerActions {
    override fun onItemClicked(item: FileDirItem) {
        adapter.action.invoke(item)
    }
}
