/*
 * Fills one app row of a list from an AppData: its icon, a storage bar sized against the
 * totalBytes given to the constructor, and three HTML-formatted lines for storage, granted
 * permissions and weekly foreground time. In demo mode the three lines show the word Demo in place
 * of their values, while the icon and the bar still use real data.
 */
package app.monitoring

import android.app.usage.StorageStats
import android.app.usage.UsageStats
import android.content.Context
import android.os.Build
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.bytes.ByteFormatter
import app.databinding.ItemAppBinding
import app.observe.ClickDispatcher
import app.usage.AppData
import app.usage.TimeSpan
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.utils.antivirustoolkit.R

class AppUsageViewHolder(val context: Context, val binding: ItemAppBinding, val callback: AppCallback, val totalBytes: Long) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: AppData, isDemo: Boolean) {
        val permissions = data.appPermissionsMap
        val storageStats: StorageStats? = data.storageStats
        val b = binding
        b.bindApp(data)
        val progressBar: LinearProgressIndicator = b.progressBar
        b.icon.setImageDrawable(data.appIcon)
        // Sums the app's data, cache and code bytes, and from API 31 its external cache as well; a
        // null storageStats counts as 0.
        val totalBytes2 = if (Build.VERSION.SDK_INT >= 31) {
            ((if (storageStats != null) storageStats.dataBytes else 0L) + (if (storageStats != null) storageStats.cacheBytes else 0L) + (if (storageStats != null) storageStats.appBytes else 0L) + (if (storageStats != null) storageStats.externalCacheBytes else 0L))
        } else {
            ((if (storageStats != null) storageStats.dataBytes else 0L) + (if (storageStats != null) storageStats.cacheBytes else 0L) + (if (storageStats != null) storageStats.appBytes else 0L))
        }
        // Share of the constructor's totalBytes as a percentage, e.g. 50 MB of 200 MB gives 25.
        progressBar.progress = ((totalBytes2.toFloat() / this.totalBytes) * 100).toInt()
        // Anything under 10, such as 1 MB of 200 MB giving 0, is raised to 10.
        if (progressBar.progress < 10) {
            progressBar.progress = 10
        }
        val storageUsage = ByteFormatter.formatSize(totalBytes2)
        val str = "Demo"
        val string = HtmlCompat.fromHtml(context.getString(R.string.apps_storage_usage, if (isDemo) str else storageUsage), 0)
        val sizeView: TextView = b.sizeText
        sizeView.text = string
        val sb = StringBuilder()
        val linkedHashMap = LinkedHashMap<Any?, Any?>()
        // Keeps only entries whose value is true; a value that is not a Boolean throws
        // ClassCastException here.
        for (next in permissions.entries) {
            if (next.value as Boolean) {
                linkedHashMap[next.key] = next.value
            }
        }
        // Builds granted/total, e.g. 3 true entries out of 8 gives 3/8.
        sb.append(linkedHashMap.size)
        sb.append('/')
        sb.append(permissions.size)
        val retval = sb.toString()
        val string2 = HtmlCompat.fromHtml(context.getString(R.string.apps_permissions, if (isDemo) str else retval), 0)
        val permissionText: TextView = b.permissionsText
        permissionText.text = string2
        // Null when the app has no weekly stats.
        val timeStats: UsageStats? = data.timeUsage[TimeSpan.WEEK]
        val totalTime = if (timeStats != null) ByteFormatter.formatDuration(timeStats.totalTimeInForeground) else null
        val string3 = HtmlCompat.fromHtml(context.getString(R.string.apps_time_usage, if (isDemo) str else totalTime), 0)
        val timeText: TextView = b.timeText
        timeText.text = string3
        b.root.setOnClickListener(ClickDispatcher(17, this, data))
    }
}
