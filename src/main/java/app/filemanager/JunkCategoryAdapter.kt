/*
 * Shows one row per junk category in categoryMap, with a title, a total size or "Demo", and a
 * click handler only when the category has files. Row order is the map's key order, read again on
 * each call.
 */
package app.filemanager

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import junk.JunkType
import app.permission.ui.DialogAgreeListener
import app.filedirs.FileDirItem as FileItem
import app.ui.base.JunkFragmentCallback
import com.moloco.sdk.internal.publisher.f0_2
import com.utils.antivirustoolkit.R

class JunkCategoryAdapter(
    @JvmField val categoryMap: HashMap<JunkType, List<FileItem>>,
    @JvmField val isDemo: Boolean,
    @JvmField val staticStats: Triple<*, *, *>?,
    @JvmField val listener: JunkFragmentCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val layoutRes = R.layout.item_junk_dir

    /**
     * HashMap keys have no fixed order; positions stay stable only while the map is unchanged.
     */
    override fun getItemCount(): Int = categoryMap.keys.toList().size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as JunkViewHolder
        val sizeView = vh.size
        val key = categoryMap.keys.toList()[position]
        val items = categoryMap.getOrDefault(key, emptyList())

        var fileSizeTotal = items.sumOf { it.size }

        // Categories without listed files show the separately computed totals.
        if (items.isEmpty()) {
            // Only ordinals 2, 5 and 6 fall back to staticStats, each reading a different
            // component. Example: an empty ordinal-2 category with stats (10, 20, 30) shows 20;
            // null stats give 0.
            fileSizeTotal = when (key.ordinal) {
                2 -> if (staticStats != null) (staticStats.second as Number).toLong() else 0L
                5 -> if (staticStats != null) (staticStats.third as Number).toLong() else 0L
                6 -> if (staticStats != null) (staticStats.first as Number).toLong() else 0L
                else -> fileSizeTotal
            }
        }

        // Ordinals 3, 4 and any above 7 get an empty title.
        vh.title.text = when (key.ordinal) {
            0 -> "ANR"
            1 -> "Logs"
            2 -> "Temp"
            5 -> "Usage"
            6 -> "APK"
            7 -> "Empty folders"
            else -> ""
        }

        if (isDemo) {
            sizeView.text = "Demo"
        } else {
            sizeView.text = f0_2.m(fileSizeTotal)
        }

        if (items.isNotEmpty()) {
            val clickListener = DialogAgreeListener(items, this, 4, key)
            vh.container.setOnClickListener(clickListener)
        } else {
            // Recycled holders keep the previous row's listener, so it has to be cleared here.
            vh.container.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return JunkViewHolder(view)
    }
}
