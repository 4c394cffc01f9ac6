/*
 * Shows one junk type's files as check-box rows and keeps the checked files in selected. Binding
 * fills each row from items and reads its check from selected. A row tap toggles that file and
 * redraws the row, while selectAll and removeSelected change the set or the list and then redraw.
 */
package filemanager

import android.app.Activity
import android.text.format.DateFormat
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.filedirs.FileDirItem as FileItem
import com.utils.antivirustoolkit.R

/** List of one junk type's files (item_junk_file), each with a check box; [selected] holds the checked ones. */
open class JunkDetailsAdapter(
    val activity: Activity?,
    val items: ArrayList<FileItem>,
    val callback: Any?
) : RecyclerView.Adapter<JunkDetailsAdapter.Holder>() {

    /**
     * Kept in insertion order, with each file at most once; files are matched by FileItem's equals
     * and hashCode.
     */
    val selected = LinkedHashSet<FileItem>()

    /** The views of one file row. */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val container: View = view.findViewById<View>(R.id.container)!!
        val checkbox: CheckBox = view.findViewById<CheckBox>(R.id.checkbox)!!
        val name: TextView = view.findViewById<TextView>(R.id.name)!!
        val size: TextView = view.findViewById<TextView>(R.id.size)!!
        val date: TextView = view.findViewById<TextView>(R.id.date)!!
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_junk_file, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        holder.size.text = Formatter.formatShortFileSize(holder.itemView.context, item.size)
        holder.date.text = DateFormat.getDateFormat(holder.itemView.context).format(item.modified)
        holder.checkbox.isChecked = item in selected
        holder.container.setOnClickListener {
            // remove returns false only when the file was not checked, so one tap checks it and
            // the next tap unchecks it.
            if (!selected.remove(item)) selected.add(item)
            // The position is read at tap time, so it stays right after earlier rows have been
            // removed.
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    /** Checks every file, or clears every check when all are checked already. */
    fun selectAll() {
        // This goes by count. With 5 files all checked it clears the set; with 3 checked, addAll
        // makes 5, skipping the 3 already in it.
        if (selected.size == items.size) selected.clear() else selected.addAll(items)
        notifyItemRangeChanged(0, items.size)
    }

    /** Drops the checked files from the list. */
    fun removeSelected() {
        items.removeAll(selected)
        selected.clear()
        // The removed rows can sit anywhere in the list, so the whole list is redrawn.
        notifyDataSetChanged()
    }
}
