package result

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.R
import scan.AppInfo

/** List of the scanned apps on the antivirus result screen (item_antivirus_result), one app and its verdict per row. */
class AntivirusResultAdapter(val items: ArrayList<Any>) : RecyclerView.Adapter<AppViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder =
        AppViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_antivirus_result, parent, false))

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val item = items[position] as AppInfo
        holder.itemView.findViewById<TextView>(R.id.issuesCount)!!.text = "${item.appName}: ${item.virusName}"
    }
}
