/*
 * Looks up the row's views once, when the holder is created, so a recycled row reuses them without
 * searching again. Each lookup ends in !!, so a layout missing any of these ids fails with a
 * NullPointerException at construction.
 */
package app.filemanager

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.R

/**
 * Holds the views of one file row (item_file_manager_file) for FileListAdapter.
 */
class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val container: View = view.findViewById<View>(R.id.container)!!
    /**
     * checkbox holds the unchecked mark and checkedIcon the checked one, so these field names
     * differ from their ids.
     */
    val checkbox: View = view.findViewById<View>(R.id.uncheckedMark)!!
    val checkedIcon: View = view.findViewById<View>(R.id.checkedMark)!!
    val icon: ImageView = view.findViewById<ImageView>(R.id.icon)!!
    val name: TextView = view.findViewById<TextView>(R.id.name)!!
    val size: TextView = view.findViewById<TextView>(R.id.size)!!
    val date: TextView = view.findViewById<TextView>(R.id.lastModified)!!
}
