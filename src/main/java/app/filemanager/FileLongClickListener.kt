package app.filemanager

import android.view.View
import app.filedirs.FileDirItem

/** A long press on a folder-picker row acts as a click on it. */
class FileLongClickListener(private val holder: FilePickerViewHolder, private val item: FileDirItem) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        holder.onItemClicked(item)
        return true
    }
}
