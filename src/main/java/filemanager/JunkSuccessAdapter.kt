package filemanager

import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.filedirs.FileDirItem as FileItem
import com.utils.antivirustoolkit.R

/** List of the cleaned junk files on the junk-success screen (item_junk_result), one name and size per row. */
class JunkSuccessAdapter(val items: ArrayList<FileItem>) : RecyclerView.Adapter<JunkSuccessAdapter.Holder>() {

    /** The views of one result row. */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById<TextView>(R.id.issuesCount)!!
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_junk_result, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = "${item.name} (${Formatter.formatShortFileSize(holder.itemView.context, item.size)})"
    }
}
