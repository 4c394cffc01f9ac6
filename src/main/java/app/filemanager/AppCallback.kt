package app.filemanager

import android.view.View
import app.filedirs.FileDirItem as FileItem

/**
 * Click on a file row of [adapter]. Kind 0 is the row: while files are selected it flips this file's
 * selection, otherwise it hands the file to the adapter's callback. Kinds 1 and 2 (the checked icon
 * and the checkbox) flip the selection.
 */
class AppCallback(
    val adapter: FileListAdapter,
    val file: FileItem,
    val position: Int,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0 && adapter.selected.isEmpty()) {
            adapter.callback(file)
            return
        }
        if (!adapter.selected.remove(file)) adapter.selected.add(file)
        adapter.notifyItemChanged(position)
        adapter.listener?.updateSelectionState(adapter.selected.size)
    }
}
