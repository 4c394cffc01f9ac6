/*
 * Acts as a single-method value callback whose behaviour is picked by mode, with its four untyped
 * slots cast to different types in each mode. Mode 0 receives a Boolean visibility flag, builds or
 * reuses a native ad view held in a shared Ref, and hands that view the ad the manager is holding.
 * It then either schedules follow-up work or asks for a new load. Any other mode walks a list of
 * file entries, submits work to MainThreadExecutor for those that pass the storage checks, and
 * finally posts the details action to the activity's UI thread.
 */
package app.main

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.details.DetailsAction
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.h0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.p_2
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import functions.ValueCallback
import app.filemanager.FileListAdapter
import java.io.File
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref
import app.storage.StorageHelper
import ads.manager.AdManager
import ads.manager.BaseAdManager
import ads.manager.NativeAdCallback
import app.executor.MainThreadExecutor
import app.filedirs.FileDirItem
import app.util.CollectionUtil
import app.ads.AdProviderType
import y9.AdmobNativeView

/**
 * Mode 0 shows a loaded native ad in a frame; any other mode cleans up the
 * given file entries and then notifies the details action on the UI thread.
 */
class AdCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val mode: Int,
) : ValueCallback {

    /**
     * The value argument is read only in mode 0 and is ignored in the other mode. A slot holding
     * the wrong type fails with ClassCastException at its cast.
     */
    override fun invoke(value: Any?): Unit {
        when (mode) {
            0 -> {
                val nativeAdView = first as FrameLayout
                // The Ref is shared across calls, so the view is inflated once and later
                // invocations skip inflation while element is non-null.
                val cachedView = second as Ref.ObjectRef<View?>
                val context = third as MainActivity
                val adviewModel = fourth as BaseAdManager
                val visible = value as Boolean
                if (!visible) {
                    nativeAdView.visibility = View.GONE
                } else {
                    var admobView = cachedView.element
                    if (admobView == null) {
                        // Only ADMOB is handled; any other provider throws
                        // NoWhenBranchMatchedException before anything is added to the frame.
                        when (context.viewModel.adProvider) {
                            AdProviderType.ADMOB -> {
                                admobView = AdmobNativeView(context, null, 0)
                                val nativeView = LayoutInflater.from(context).inflate(
                                    R.layout.view_admob_native_ad_big,
                                    admobView,
                                    true
                                )
                                admobView.nativeAdView = nativeView.findViewById(R.id.native_ad_view)
                                admobView.primary = nativeView.findViewById(R.id.primary)
                                admobView.secondary = nativeView.findViewById(R.id.secondary)
                                admobView.body = nativeView.findViewById(R.id.body)
                                admobView.ratingBar = nativeView.findViewById(R.id.rating_bar)
                                admobView.actionButton = nativeView.findViewById(R.id.actionButton)
                                admobView.icon = nativeView.findViewById(R.id.icon)
                                admobView.mediaView = nativeView.findViewById(R.id.mediaView)
                                cachedView.element = admobView
                                // The frame is cleared before adding, so it holds only the newly
                                // built view.
                                nativeAdView.removeAllViews()
                                nativeAdView.addView(admobView)
                            }
                            else -> {
                                throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                    val admobCallback = admobView
                    var populated = false
                    run {
                        val adManager = adviewModel as AdManager
                        val admobAdmobAd = adManager.nativeAd
                        // The ad is taken and the manager's field cleared in one step, so each
                        // loaded ad reaches at most one view. A second true call with nothing new
                        // loaded finds null and triggers a load instead.
                        adManager.nativeAd = null
                        if (admobAdmobAd != null) {
                            // If the view does not implement NativeAdCallback, the ad is still
                            // consumed but not shown, and populated stays false.
                            val admobNativeCallback = admobCallback as? NativeAdCallback
                            if (admobNativeCallback != null) {
                                admobNativeCallback.onNativeAdLoaded(admobAdmobAd)
                                populated = true
                            }
                        }
                    }
                    val localPopulated = populated
                    val hasAd = localPopulated
                    nativeAdView.visibility = if (hasAd) View.VISIBLE else View.GONE
                    if (hasAd) {
                        // Follow-up work runs shortly after the ad view has been filled.
                        admobCallback?.postDelayed(
                            com.google.firebase.crashlytics.internal.metadata.a_2(19, adviewModel, context),
                            500L
                        )
                    } else {
                        // No ad to show: ask the manager to load one.
                        adviewModel.loadNative(context)
                    }
                }
            }
            else -> {
                // In this mode the slots hold the entries, the adapter whose activity supplies
                // context, the parent directory path and the action to notify.
                val items = first as ArrayList<*>
                val adapter = second as FileListAdapter
                val parentPath = third as String
                val detailsAction = fourth as DetailsAction
                for (entry in items) {
                    val item = entry as FileDirItem
                    val path = item.path
                    val owner = adapter.activity
                    // Entries that pass both checks on their own path are handed off whole and
                    // skip the parent-path checks below.
                    if (StorageHelper.matchesStoragePath(owner, path) && StorageHelper.hasStorageAccess(owner, path)) {
                        val onDone = h0_2(19)
                        val targets = arrayListOf(item)
                        MainThreadExecutor.execute(p_2(owner, targets, true, onDone))
                        continue
                    }
                    val file = File(path)
                    if (StorageHelper.hasStorageAccess(owner, parentPath) && StorageHelper.isStorageWritable(owner, parentPath)) {
                        // File.list returns null for a non-directory or on an I/O error, so a
                        // plain file never reaches the removal branch.
                        val names = file.list()
                        // Only an empty entry with no content left is removed.
                        if (names != null && names.isEmpty() && com.bumptech.glide.d.J(file, true) == 0L
                            && (if (file.isDirectory) com.bumptech.glide.d.G(file) else 1) == 0
                        ) {
                            val onDone = h0_2(19)
                            val targets = arrayListOf(com.bumptech.glide.d.a0(owner, file))
                            MainThreadExecutor.execute(p_2(owner, targets, true, onDone))
                        }
                    }
                }
                // This is posted after the loop on every call, including an empty list, so the
                // details action runs once per invocation.
                adapter.activity.runOnUiThread(com.vungle.ads.internal.omsdk.a_2(detailsAction, 15))
            }
        }
    }
}
