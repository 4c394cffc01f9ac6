package app.filemanager

import android.view.View
import app.filedirs.FileDirItem as FileItem

/**
 * Long click on a file row of [adapter]: flips the file's selection, which starts the selection
 * mode when nothing was selected.
 */
class AppViewHolder(
    val adapter: FileListAdapter,
    val file: FileItem,
    val position: Int
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        if (!adapter.selected.remove(file)) adapter.selected.add(file)
        adapter.notifyItemChanged(position)
        adapter.listener?.updateSelectionState(adapter.selected.size)
        return true
    }
}
