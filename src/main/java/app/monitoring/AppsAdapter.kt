/*
 * Shows app usage rows with native-ad rows mixed in. Any item whose appName is "native" gets view
 * type 1 and an ad holder, and every other item gets a usage row. Usage rows pass binding to
 * AppUsageViewHolder, which receives the callback, timestamp and showIcons given to this adapter.
 * Ad rows wait on the interstitial manager's nativeReadyPublic LiveData. When it reports ready
 * they attach the host MainViewModel's native view; otherwise they hide the ad slot.
 */
package app.monitoring

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import ads.manager.OneShotObserver
import app.databinding.ItemAppAdsBinding
import app.databinding.ItemAppBinding
import app.main.MainViewModel
import app.usage.AppData

class AppsAdapter(
    dataSet: ArrayList<AppData>,
    private val callback: AppCallback,
    private val timestamp: Long,
    private val showIcons: Boolean,
    private val lifecycleOwner: LifecycleOwner,
    private val activity: FragmentActivity?,
    private val host: MainViewModel?

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the list that was passed in, not a copy, so its owner can change it in place and
     * then call a notify method.
     */
    private val items = dataSet

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Placeholder items built as AppData(appName = "native") map to view type 1.
        if (items[position].appName == "native") {
            return 1
        } else {
            return 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AppUsageViewHolder) {
            holder.bind(items[position], showIcons)
        } else if (holder is LifecycleViewHolder) {
            // This local lives for one bind call and is captured by the observer. The first ready
            // signal finds it null, so the view is taken from mainViewModel.nativeView and kept
            // here for any later signal to the same observer.
            var nativeView: View? = null
            // If host, its interstitial or the activity is null, nothing is observed and the ad
            // row keeps the visibility it was inflated with or last bound with.
            val mainViewModel = host
            if (mainViewModel != null) {
                val adManager = mainViewModel.interstitial
                if (adManager != null) {
                    if (activity != null) {
                        val nativeReady = adManager.nativeReadyPublic
                        // Observed once per bind: shows the cached native ad view or hides the ad slot
                        nativeReady.observe(holder.owner, OneShotObserver({ ready ->
                            if (ready && mainViewModel.interstitial != null) {
                                holder.binding.adContainer?.visibility = View.VISIBLE
                                holder.binding.adView?.visibility = View.VISIBLE
                                nativeView?.apply {
                                    // The container is emptied first so that a recycled holder
                                    // does not show an earlier ad view next to the new one.
                                    holder.binding.adContainer?.removeAllViews()
                                    holder.binding.adContainer?.addView(this)
                                } ?: run {
                                    mainViewModel.nativeView?.apply {
                                        holder.binding.adContainer?.removeAllViews()
                                        holder.binding.adContainer?.addView(this)
                                        nativeView = this
                                    }
                                }
                            } else {
                                // If the ad is not ready, or the interstitial was cleared, both
                                // the container and adView become GONE, so the row takes no space.
                                holder.binding.adContainer?.visibility = View.GONE
                                holder.binding.adView?.visibility = View.GONE
                            }
                        }, nativeReady))
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1 gets the lifecycle-aware holder built with this adapter's lifecycleOwner;
        // the ad observer in onBindViewHolder is registered on that holder's owner.
        return if (viewType == 1)
            LifecycleViewHolder(
                ItemAppAdsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                lifecycleOwner
            )
        else
            AppUsageViewHolder(
                parent.context,
                ItemAppBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                callback,
                timestamp
            )
    }
}
