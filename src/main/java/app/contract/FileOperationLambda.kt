/*
 * Holds three unrelated callbacks behind one ValueCallback, chosen by kind, with all inputs stored
 * in untyped fields and cast back in invoke. Kind 0 takes a conflict map, shows a moving toast and
 * runs MoveFilesTask in the background. Kind 1 takes a chosen destination from a FileListAdapter
 * and rejects a destination that is the same or invalid; otherwise it requests access to the
 * destination, while restricted paths take a separate background route. Any other kind takes a
 * Boolean ad result, creates the native ad view once, binds the manager's pending ad to it and
 * then either schedules an AdRunnable or loads another ad.
 */
package app.contract

import app.filemanager.FileListAdapter
import ads.manager.BaseAdManager
import ads.manager.NativeAdCallback as NativeAdBindable
import ads.manager.AdManager as NativeAdManager
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.google.android.gms.ads.nativead.NativeAdView
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.native_ads.NativeRatingView
import kotlin.Unit as UnitValue
import app.details.DetailsAction
import app.util.getConfig
import functions.ValueCallback
import app.executor.MainThreadExecutor
import holders.AdRunnable
import app.monitoring.LifecycleViewHolder
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Ref.IntRef
import app.main.AdCallback as FileActionCallback
import app.main.MainViewModel
import app.filedirs.FileDirItem
import app.ads.AdProviderType as AdNetwork
import nativeads.SmallNativeAdView
import app.storage.StorageHelper
import app.util2.AndroidUtils

/**
 * Shared callback for moving files after conflicts are resolved, for a picked
 * move destination and for showing a native ad; [kind] selects which one runs.
 */
class FileOperationLambda(
    val owner: Any?,
    val items: Serializable?,
    val names: Any?,
    val extra: Any?,
    val counter: Any?,
    val kind: Int,
) : ValueCallback {

    /**
     * This is the only typed constructor and it fixes kind to 1. Kind 0 and the ad branch must be
     * built with the primary constructor, using field values of the types their casts expect.
     */
    constructor(
        owner: FileListAdapter,
        extra: FileDirItem,
        items: ArrayList<FileDirItem>,
        names: String,
        counter: DetailsAction,
    ) : this(
        owner = owner,
        items = items,
        names = names,
        extra = extra,
        counter = counter,
        kind = 1,
    )

    /**
     * p0 is the conflict map for kind 0, the destination path for kind 1 and an ad-load Boolean
     * for any other kind.
     */
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val resourceId = owner as BaseActivity
                val filesToMove = items as ArrayList<FileDirItem>
                val destinationPath = names as String
                // This IntRef is shared with MoveFilesTask, which lowers it by one for each file
                // whose conflict resolution is a skip.
                val oldToNewPaths = extra as IntRef
                val finishOnCopyError = counter as FileActionCallback
                val conflicts = p0 as LinkedHashMap<String, Int>
                AndroidUtils.showToast(resourceId, R.string.moving, Toast.LENGTH_SHORT)
                // The renames run off the main thread, and MoveFilesTask posts its own completion
                // back to the UI thread.
                MainThreadExecutor.ensureBackgroundThread(MoveFilesTask(filesToMove, destinationPath, conflicts, oldToNewPaths, resourceId, finishOnCopyError))
                return UnitValue
            }
            1 -> {
                val filemanager = owner as FileListAdapter
                val item = extra as FileDirItem
                val finalFiles = items as ArrayList<FileDirItem>
                val currentPath = names as String
                val resultLauncher = counter as DetailsAction
                val destination = p0 as String
                val activity = filemanager.activity
                // Both the destination and the item's own path must be unrestricted for the normal
                // checks. If either one is restricted, the work goes to the background job at the
                // end of this branch.
                if (!StorageHelper.isRestrictedPath(activity, destination) && !StorageHelper.isRestrictedPath(activity, item.path)) {
                    // Read at pick time and captured in MoveFilesCallback before path access is
                    // requested.
                    val showHidden = activity.getConfig().showHidden
                    val callback = FileActionCallback(finalFiles, filemanager, currentPath, resultLauncher, 1)
                    // Paths are compared as plain strings, so /a and /a/ count as different and
                    // would not be stopped here.
                    if (currentPath == destination) {
                        AndroidUtils.showToast(activity, R.string.source_and_destination_same, Toast.LENGTH_SHORT)
                    } else if (!StorageHelper.isDestinationValid(activity, destination)) {
                        AndroidUtils.showToast(activity, R.string.invalid_destination, Toast.LENGTH_SHORT)
                    } else {
                        // MoveFilesCallback receives the destination, the kind 1
                        // FileActionCallback, the files, the hidden-files flag and the source
                        // path. requestPathAccess decides when it runs.
                        activity.requestPathAccess(
                            destination,
                            MoveFilesCallback(activity, destination, callback, finalFiles, showHidden, currentPath),
                        )
                    }
                } else {
                    // Restricted locations skip the same-path and validity checks and go straight
                    // to a background job with the files, the adapter and the destination.
                    MainThreadExecutor.ensureBackgroundThread(androidx.lifecycle.compose.a_2(finalFiles, filemanager, 4, destination))
                }
                return UnitValue
            }
            else -> {
                val lifecycleViewHolder = owner as LifecycleViewHolder
                val swipeRefreshLayout = items as Ref.ObjectRef<View?>
                val context = names as Activity
                val mainViewModel = extra as MainViewModel
                val nativeAdLoadListener = counter as BaseAdManager
                // A false result only hides the container. Any cached ad view stays in the
                // ObjectRef for later use.
                if (!(p0 as Boolean)) {
                    lifecycleViewHolder.binding.adContainer.visibility = View.GONE
                } else {
                    // The ad view is created once and reused for later ads
                    val adView: View = swipeRefreshLayout.element ?: run {
                        val created: View = when (mainViewModel.adProvider) {
                            AdNetwork.ADMOB -> {
                                val nativeView = SmallNativeAdView(context, null, 0)
                                // Inflating with attachToRoot set to true returns nativeView
                                // itself, so the lookups below search the layout just inflated
                                // into it.
                                val inflated = LayoutInflater.from(context)
                                    .inflate(R.layout.view_admob_native_ad_small, nativeView, true)
                                nativeView.nativeAdView = inflated.findViewById<NativeAdView>(R.id.native_ad_view)
                                nativeView.primaryView = inflated.findViewById<TextView>(R.id.primary)
                                nativeView.secondaryView = inflated.findViewById<TextView>(R.id.secondary)
                                nativeView.bodyView = inflated.findViewById<TextView>(R.id.body)
                                nativeView.ratingView = inflated.findViewById<NativeRatingView>(R.id.rating_bar)
                                nativeView.actionButton = inflated.findViewById<Button>(R.id.actionButton)
                                nativeView.iconView = inflated.findViewById<ImageView>(R.id.icon)
                                nativeView
                            }
                        }
                        // Cached before it is added, so the next true result skips inflation and
                        // reuses this view.
                        swipeRefreshLayout.element = created
                        // Emptied first so the container holds just this ad view.
                        lifecycleViewHolder.binding.adContainer.removeAllViews()
                        lifecycleViewHolder.binding.adContainer.addView(created)
                        created
                    }
                    val adManager = nativeAdLoadListener as NativeAdManager
                    val nativeAd = adManager.nativeAd
                    // The pending ad is taken and cleared, so one loaded ad is bound at most once.
                    adManager.nativeAd = null
                    var shownView: View? = null
                    if (nativeAd != null) {
                        // The ad is bound only if the view implements NativeAdBindable. Otherwise
                        // nothing counts as shown, and the container is hidden as if no ad were
                        // ready.
                        val bindable = adView as? NativeAdBindable
                        if (bindable != null) {
                            bindable.onNativeAdLoaded(nativeAd)
                            shownView = adView
                        }
                    }
                    val isShown = shownView != null
                    lifecycleViewHolder.binding.adContainer.visibility = if (isShown) View.VISIBLE else View.GONE
                    if (isShown) {
                        // After an ad is shown, an AdRunnable with the manager and the activity
                        // runs 500 ms later on the view's message queue.
                        adView.postDelayed(AdRunnable(0, nativeAdLoadListener, context), 500L)
                    } else {
                        // When nothing was shown, a new native ad load starts right away for the
                        // activity.
                        nativeAdLoadListener.loadNative(context)
                    }
                }
                return UnitValue
            }
        }
    }
}
