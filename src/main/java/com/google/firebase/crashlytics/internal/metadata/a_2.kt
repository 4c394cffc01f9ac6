/*
 * Dispatches on the integer a to one of 29 numbered cases or a fallback branch, casting b and c
 * inside each case to the types that case needs. A mismatch between the code and its arguments
 * shows up only when run() executes, as a ClassCastException or a null assertion failure. Most
 * cases forward to a library or app helper. Case 0 and the fallback branch call private methods by
 * reflection. Cases 20, 25 and 26 write app UI or view-model state directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.firebase.crashlytics.internal.metadata

import app.details.DispatchTask as DialogAction
import ads.manager.BaseAdManager
import app.analytics.events.EventTracker
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Parcelable
import android.provider.Settings
import android.util.Log
import android.view.Surface
import android.view.View
import android.widget.ImageView
import androidx.core.util.Consumer
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.impl.constraints.ConstraintListener as ResultCallback
import com.mbridge.msdk.config.component.info.provider.subprovider.e
import com.mbridge.msdk.config.component.wei.WeiCpt
import com.alnero.filemanager.views.Breadcrumbs
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.h0_2
import com.tiktok.appevents.TTAppEventLogger
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.antivirus.progress.AntivirusProgressFragment
import com.vungle.ads.BidTokenCallback
import com.vungle.ads.internal.VungleInternal
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.vungle.ads.internal.load.DefaultAdLoader
import com.vungle.ads.internal.load.`DefaultAdLoader$fetchAdMetadata$1`
import com.vungle.ads.internal.model.AdAsset
import com.vungle.ads.internal.platform.AndroidPlatform
import com.vungle.ads.internal.session.UnclosedAdDetector
import com.vungle.ads.internal.util.ImageLoader
import app.contract.BaseActivity
import kotlin.Lazy as LazyValue
import kotlin.Pair as Pair2
import androidx.media3.exoplayer.DecoderCounters as SessionData
import permissions.WritePermissionDialog as ActivityDialog
import app.data.queries.TaggedHolder
import app.filedirs.FileDirItem
import app.filemanager.FilePickerAdapter
import app.files.FileDirTask
import app.files.FolderAction
import functions.ValueCallback
import app.main.AdCallback
import app.net.BuildVersion
import androidx.work.impl.constraints.trackers.ConstraintTracker as NetworkListener
import androidx.media3.exoplayer.video.VideoRendererEventListener as SessionHolder
import filemanager.DispatcherScope
import app.memory.MemoryType as ImageItemState
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView as SurfaceTextureHolder
import app.util2.AndroidUtils
import androidx.media3.common.VideoSize
import com.google.common.util.concurrent.ListenableFuture as WorkerResult
import java.util.ArrayList
import java.util.EnumMap
import java.util.concurrent.CopyOnWriteArrayList

/** Runs one of several small actions, chosen by [a], on [b] and [c]. */
class a_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {
    /**
     * Nothing here catches errors except the two tracking calls in case 20. A failed cast, a null
     * assertion, a reflective error or the deliberate throw in case 17 all leave run() and reach
     * whoever runs this Runnable.
     */
    override fun run() {
        // Any value of a not matched below, such as 29 or -1, runs the last branch, so it must
        // come with a SphericalGLSurfaceView and a SurfaceTexture.
        when (a) {
            // Crashlytics' rollouts-write lambda (private to UserMetadata).
            0 -> UserMetadata::class.java.getDeclaredMethod("lambda\$updateRolloutsState\$1", List::class.java)
                .apply { isAccessible = true }.invoke(b as UserMetadata, c as List<*>)

            // Cases 1 to 6 and 9 to 15 each hand b and then c to one helper called through its
            // class, so the cast order must match that helper's parameter order.
            1 -> com.mbridge.msdk.config.component.info.provider.subprovider.a_2.a(
                b as com.mbridge.msdk.config.component.info.provider.subprovider.a_2,
                c as com.mbridge.msdk.config.component.info.provider.listener.a_2
            )

            2 -> e.b(
                b as e,
                c as com.mbridge.msdk.config.component.info.provider.listener.a_2
            )

            3 -> e.a(
                b as e,
                c as Context
            )

            4 -> com.mbridge.msdk.config.component.wei.WeiCpt.g(
                b as WeiCpt,
                c as com.mbridge.msdk.config.component.wei.model.a_2
            )

            5 -> com.mbridge.msdk.config.dynamic.utils.image.b_2.b(
                b as Array<Bitmap>,
                c as ImageView
            )

            6 -> com.mbridge.msdk.config.dynamic.utils.image.b_2.i(
                b as ImageView,
                c as com.mbridge.msdk.video.dynview.shape.a_2
            )

            // c is used as the ad unit name, and the failure message is fixed.
            7 -> (b as com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback).onAdShowFailed(
                c as String,
                "Ad cannot be shown as it was not loaded"
            )

            // Unlike case 7, both the ad unit id and the message come from the error object in c.
            8 -> {
                val callback = b as com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback
                val error = c as MolocoAdError
                callback.onAdShowFailed(error.adUnitId, error.toString());
            }

            9 -> com.tiktok.appevents.TTAppEventLogger.i(
                b as TTAppEventLogger,
                c as TTAppEventLogger.FlushReason
            )

            10 -> com.vungle.ads.internal.VungleInternal.a(
                b as BidTokenCallback,
                c as LazyValue<*>
            )

            11 -> `BaseAdLoader$assetDownloadListener$1`.b(
                b as BaseAdLoader,
                c as AdAsset
            )

            12 -> `DefaultAdLoader$fetchAdMetadata$1`.a(
                b as DefaultAdLoader,
                c as Throwable
            )

            13 -> com.vungle.ads.internal.platform.AndroidPlatform.a(
                b as AndroidPlatform,
                c as Consumer<*>
            )

            14 -> com.vungle.ads.internal.session.UnclosedAdDetector.a(
                b as UnclosedAdDetector,
                c as String
            )

            15 -> com.vungle.ads.internal.util.ImageLoader.a(
                b as String,
                c as ValueCallback
            )

            // The listener!! assertion throws NullPointerException when the policy has no listener
            // set.
            16 -> (b as FragmentStrictMode.Policy).listener!!.onViolation(c as Violation)
            17 -> {
                // The violation is logged with the name held in b, then rethrown, so run() ends
                // with that Violation.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ${b as String}", c as Violation)
                throw c
            }
            // WorkManager's inner-worker completion lambda. Work 2.11's ConstraintTrackingWorker awaits its
            // inner worker in a coroutine and has no such lambda, public or private, so the arguments are only
            // type-checked.
            18 -> {
                b as ConstraintTrackingWorker
                c as WorkerResult<*>
            }

            19 -> {
                // Starts a native ad load for the activity in c through the manager in b.
                val adManager = b as BaseAdManager
                val activity = c as MainActivity
                // The value of MainActivity.STATE is read but not used.
                val state = MainActivity.INITIAL_INDEX
                adManager.loadNative(activity)
            }

            20 -> {
                val mainActivity = b as MainActivity
                // The cast is unchecked. Values under FREE, PERCENTAGE and TOTAL must be Strings
                // or the casts below throw, while a missing key just yields null.
                val storageStats = c as EnumMap<ImageItemState, Any>
                val storageInfo = mainActivity.viewModel.pendingMessage
                // Free space and percentage are published together as one Pair, so observers never
                // see one updated without the other.
                storageInfo.setValue(
                    Pair2(
                        storageStats[ImageItemState.FREE] as String?,
                        storageStats[ImageItemState.PERCENTAGE] as String?
                    )
                )
                // Each tracking call has its own try, so a failing percentage event still lets the
                // total event run; errors are only printed.
                try {
                    EventTracker.trackTokenStorageUsed(
                        mainActivity,
                        storageStats[ImageItemState.PERCENTAGE] as String?
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    EventTracker.trackTokenStorageTotal(
                        mainActivity,
                        storageStats[ImageItemState.TOTAL] as String?
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            21 -> {
                val activity: Activity = b as BaseActivity
                val message = c as String
                // For an activity that is finishing or already destroyed no dialog is built, and
                // the message is dropped.
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    val scope = DispatcherScope.DEFAULT
                    val action = DialogAction(9, activity, message)
                    ActivityDialog(activity, scope, action)
                }
            }

            22 -> {
                val callback = b as ValueCallback?
                val ref = c as kotlin.jvm.internal.Ref.ObjectRef<*>
                // A null callback skips the call. Otherwise the callback receives whatever
                // ref.element holds at run time, not when this task was created.
                callback?.invoke(ref.element)
            }

            23 -> {
                val callback = b as AdCallback
                val activity = c as BaseActivity
                // The callback receives an empty string before the toast is shown.
                callback.invoke("")
                AndroidUtils.run { activity.showToast(0, "Success") }
            }

            24 -> {
                // Pushes the tracker's current state to the listener once, as if it had just
                // changed.
                val listener = b as NetworkListener<Any?>
                (c as ResultCallback<Any?>).onConstraintChanged(listener.state)
            }

            25 -> {
                val picker: FileDirTask = b as FileDirTask
                val directories = c as List<*>?
                val rootView = picker.rootView
                // 8 is View.GONE. The placeholder is hidden before any other check, so it stays
                // hidden even when the no-folders branch returns early.
                rootView.findViewById<View>(R.id.filepicker_placeholder)!!.setVisibility(8)
                // A null list fails this cast with NullPointerException, and a list that is not an
                // ArrayList fails with ClassCastException.
                val items = directories as ArrayList<FileDirItem>

                val containsDirectory = items.any { it.isDirectory }

                // Only a later update with no folder while files are hidden hands off to
                // handleNoFolders. For example, a second update with only files and allowFiles
                // false returns here, but a first update always shows the list, even an empty one.
                if (!containsDirectory && !picker.isFirstUpdate && !picker.allowFiles) {
                    picker.handleNoFolders()
                    return
                }

                // sortedWith returns a new list, so items keeps its arrival order and the adapter
                // gets the sorted copy.
                val list = items.sortedWith(
                    androidx.compose.foundation.text.selection.b_2(
                        arrayOf<ValueCallback>(
                            h0_2(20),
                            h0_2(21)
                        ), 2
                    )
                )

                val folderView = FilePickerAdapter(
                    picker.activity,
                    list,
                    rootView.findViewById<View>(R.id.filepicker_list) as RecyclerView,
                    FolderAction(picker, 2)
                )
                val layoutManager: LinearLayoutManager =
                    rootView.findViewById<RecyclerView>(R.id.filepicker_list)!!.getLayoutManager() as LinearLayoutManager

                // Trimming trailing slashes makes "/a/" and "/a" the same key in scrollStates.
                val previousFolder = picker.previousPath.trimEnd('/')

                // The outgoing folder's scroll state is saved before setAdapter replaces the shown
                // items. The !! throws if the layout manager returns no state.
                picker.scrollStates.put(previousFolder, layoutManager.onSaveInstanceState()!!)
                rootView.findViewById<RecyclerView>(R.id.filepicker_list)!!.setAdapter(folderView)
                rootView.findViewById<Breadcrumbs>(R.id.filepicker_breadcrumbs)!!
                    .setBreadcrumb(picker.currentPath)


                // A missing setting reads as 0, which means animations are off, so the layout
                // animation runs only for a positive scale.
                val animator = Settings.Global.getFloat(
                    rootView.context.contentResolver,
                    "animator_duration_scale",
                    0.0f
                )
                if (animator > 0.0f) {
                    rootView.findViewById<RecyclerView>(R.id.filepicker_list)!!.scheduleLayoutAnimation()
                }
                // A path never saved passes null, which LinearLayoutManager ignores, so a first
                // visit keeps the default position.
                layoutManager.onRestoreInstanceState(
                    picker.scrollStates.get(picker.currentPath.trimEnd('/')) as Parcelable?
                )
                // These two updates come last so that the next call saves scroll state under this
                // path and no longer counts as the first update.
                picker.isFirstUpdate = false
                picker.previousPath = picker.currentPath
            }

            26 -> {
                val fragment: AntivirusProgressFragment = b as AntivirusProgressFragment
                val results = c as ArrayList<*>
                // The cast only checks ArrayList, so the element type must suit historyLiveData's
                // observers.
                fragment.mainViewModel.historyLiveData.setValue(results)
                fragment.reservedFlagA = true
                fragment.reservedCounterB = fragment.reservedCounterA

                // The check is strictly above 95: a copied counter of 96 marks the view model
                // ready and navigates, while 95 stays on this screen.
                if (fragment.reservedCounterB > 95) {
                    fragment.viewModel.ready = true
                    fragment.navigateToResult()
                }
            }

            27 -> {
                val holder: TaggedHolder = b as TaggedHolder
                val videoSize = c as VideoSize
                // media3's video event dispatcher: the listener it holds hears the new size.
                val sessionHolder = holder.secondary as SessionHolder
                // The value of BuildVersion.SDK_INT is read but not used.
                val sdkInt = BuildVersion.SDK_INT
                sessionHolder.onVideoSizeChanged(videoSize)
            }

            28 -> {
                // Cases 27 and 28 both fail with ClassCastException if the holder's secondary
                // field holds anything other than a video listener.
                val holder: TaggedHolder = b as TaggedHolder
                val data = c as SessionData
                // Entering and leaving the counters' monitor makes writes made under that lock on
                // other threads visible before the counters go to the listener.
                synchronized(data) {}
                val sessionHolder = holder.secondary as SessionHolder
                // The value of BuildVersion.SDK_INT is read but not used.
                val sdkInt = BuildVersion.SDK_INT
                sessionHolder.onVideoDisabled(data)
            }

            else -> {
                // media3 SphericalGLSurfaceView's new-texture lambda: it swaps in a surface for the new texture,
                // hands it to every video surface listener and then releases the old texture and surface. The
                // view keeps these steps in a private method.
                val holder = b as SurfaceTextureHolder
                val newTexture = c as SurfaceTexture
                // getDeclaredMethod throws NoSuchMethodException when the class has no such
                // method, and invoke wraps anything the method throws in
                // InvocationTargetException. Case 0 shares both failure modes.
                SurfaceTextureHolder::class.java.getDeclaredMethod("onSurfaceTextureAvailable", SurfaceTexture::class.java)
                    .apply { isAccessible = true }.invoke(holder, newTexture)
            }
        }
    }

}
