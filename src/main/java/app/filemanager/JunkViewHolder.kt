package app.filemanager

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.R

/**
 * Holds the views of one junk-category row (item_junk_dir): the clickable container, the title and
 * the size.
 */
class JunkViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val container: View = view.findViewById<View>(R.id.container)!!
    val title: TextView = view.findViewById<TextView>(R.id.title)!!
    val size: TextView = view.findViewById<TextView>(R.id.size)!!
}
