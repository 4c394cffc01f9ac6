/*
 * Routes one callback type to many unrelated handlers: the constructor fixes a branch number and
 * two captured objects, and each invoke casts those objects and the incoming value to the types
 * that branch expects. The branches cover entity inserts, ad-rendering events and layout tracking,
 * storage-access requests, file and junk collection, dashboard setup, dashboard view-model
 * loading, reCAPTCHA bookkeeping, and cleanup after a Throwable. Branches share no state; each
 * call reads only its own captured pair and the value passed in. If the branch number and the
 * captured types do not agree, the first cast fails with ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.queries

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.database.Cursor
import android.util.Log
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.SQLiteConnection
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Ca
import com.inmobi.media.Nf
import com.inmobi.media.Pc
import com.inmobi.media.pi
import com.inmobi.media.xk
import com.moloco.sdk.internal.publisher.w0_2
import com.moloco.sdk.publisher.createAdInfo
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.models.AppSectionModel
import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.dashboard.DashboardFragment
import java.util.Collections
import java.util.Locale
import java.util.regex.Pattern
import functions.ValueCallback
import functions.Action
import functions.BiCallback
import app.util.CursorUtils
import app.continuation.CoroutineBuilders
import app.compat.DispatcherKey
import app.monitoring.DispatchRunnable
import app.progress.CoroutineTask
import app.callbacks.TaskRunner
import app.filemanager.FileListAdapter
import app.filedirs.FileDirItem
import app.files.FileDirTask
import app.dashboard.SectionAdapter
import app.dashboard.DashboardViewModel
import app.calibration.ResultPredicate
import app.locale.RecaptchaHelper
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.MutexImpl.CancellableContinuationWithOwner as LockWaiter
import app.util2.AndroidUtils
import com.bumptech.glide.c_2
import app.model.AnalyticsCategory
import junk.JunkType
import app.storage.StorageHelper
import app.storage.FileUtils
import app.executor.MainThreadExecutor

/**
 * One instance always runs the same branch with the same captured pair. Nothing checks before the
 * casts, so whoever builds it must pair the branch number with matching types for first and
 * second.
 */
class BranchedCallback(
    val branch: Int,
    val first: Any?,
    val second: Any?
) : ValueCallback {

    /**
     * Most branches return Unit, but branch 9 returns the created View and branches 18 to 21
     * return whatever their static a call returns, so callers cannot assume Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Any number not listed falls to the else case, which treats first as a Mutex. An
        // out-of-range branch therefore fails at that cast instead of doing nothing.
        return when (branch) {
            // Branches 0 to 3 share one shape: the value is the SQLiteConnection to write through,
            // and second is the entity or list that goes to the same insert adapter.
            0 -> { ((first as AppSectionDaoImpl).insertAdapter as EntityInserter).insert(value as SQLiteConnection, second as AppSectionModel); Unit }
            1 -> { ((first as AppSectionDaoImpl).insertAdapter as EntityInserter).insert(value as SQLiteConnection, second as List<AppSectionModel>); Unit }
            // Sensor rows take the same insert path, using the connection the caller passed in.
            2 -> { ((first as SensorDaoImpl).insertAdapter as EntityInserter).insert(value as SQLiteConnection, second as SensorModel); Unit }
            3 -> { ((first as SensorDaoImpl).insertAdapter as EntityInserter).insert(value as SQLiteConnection, second as List<SensorModel>); Unit }
            4 -> {
                val rewardedListener = first as com.moloco.sdk.internal.publisher.e
                val adHolder = second as com.moloco.sdk.internal.publisher.d
                // The value must be a Boolean, but its content does not gate the completion call
                // below.
                value as Boolean
                rewardedListener.onRewardedVideoCompleted(createAdInfo(adHolder.b))
                Unit
            }
            5 -> {
                val stateFlow = (first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.n_2).h
                val listener = second as w0_2
                val event = value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d
                // Each listed event maps to one action. b_2.e, b_2.a and b_2.c call
                // updateState(null, true) on h. b_2.g and b_2.b call listener.a with true and
                // false. A c_2 instance forwards its own a field, and b_2.f and b_2.d do nothing.
                when (event) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.e -> stateFlow.updateState(null, true)
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.a -> stateFlow.updateState(null, true)
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.c -> stateFlow.updateState(null, true)
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.g -> listener.a(true)
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.h -> listener.c()
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.b -> listener.a(false)
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a_2.a -> listener.b()
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c_2 -> listener.a(event.a)
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.f,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.d -> { /* no action */ }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            6 -> {
                val onClick = first as Action
                val installer = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.k_2?
                val url = value as String
                // onClick runs first and always; the URL reaches installer.a only when an
                // installer was captured.
                onClick.invoke()
                installer?.a(url)
                Unit
            }
            7 -> {
                val tracked = first as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d
                val onChanged = second as ValueCallback
                val layoutCoordinates = value as LayoutCoordinates
                // The button type carries over unchanged; only position and size are recomputed.
                val buttonType = tracked.a

                // Position and size are converted from pixels to dp
                val x = layoutCoordinates.positionInRoot().x.toInt() / Resources.getSystem().displayMetrics.density
                // positionInRoot is cut to whole pixels before dividing. At density 2.75, a root x
                // of 100.9 becomes 100 / 2.75, about 36.36 dp.
                val y = layoutCoordinates.positionInRoot().y.toInt() / Resources.getSystem().displayMetrics.density
                val position = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(x, y)
                // Size is already a whole pixel count, so a 110-pixel height at density 2.75 gives
                // 40 dp.
                val height = layoutCoordinates.size.height / Resources.getSystem().displayMetrics.density
                val width = layoutCoordinates.size.width / Resources.getSystem().displayMetrics.density
                val size = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.h_2(width, height)
                val updated = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d(buttonType, position, size)

                // Zero-size layouts are skipped. An update equal to tracked is not reported
                // either, so onChanged fires only for a laid-out node whose position or size
                // changed.
                if (height > 0f && width > 0f && updated != tracked) {
                    onChanged.invoke(updated)
                }
                Unit
            }
            8 -> {
                val onChanged = first as ValueCallback
                val state = second as MutableState<com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d>
                val tracked = value as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d
                // The state is written before onChanged runs, so code that reads the state inside
                // onChanged already sees the new value.
                state.value = tracked
                onChanged.invoke(tracked)
                Unit
            }
            9 -> {
                val factory = first as BiCallback
                val renderData = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.m_2
                val context = value as Context
                // The two-argument factory builds the View from the context and the render data,
                // and that View is what invoke returns.
                factory.invoke(context, renderData) as View
            }
            10 -> {
                val act = first as Activity
                val pfs = second as String
                val confirmed = value as Boolean

                // A false value does nothing, so no picker opens.
                if (confirmed) {
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                    // The extras ask the system tree picker to show advanced roots and to open at
                    // the URI StorageHelper derives for pfs.
                    intent.putExtra("android.content.extra.SHOW_ADVANCED", true)
                    intent.putExtra("android.provider.extra.INITIAL_URI", StorageHelper.getInitialUri(act, pfs))
                    try {
                        // The activity's result handler must match request code 1000 to receive
                        // the picked tree.
                        act.startActivityForResult(intent, 1000)
                    } catch (e: Exception) {
                        // After any first failure, the intent is retried with a wildcard type. A
                        // second failure shows a toast instead of crashing, with a separate
                        // message when no activity can handle the intent.
                        intent.type = "*/*"
                        try {
                            act.startActivityForResult(intent, 1000)
                        } catch (ignored: ActivityNotFoundException) {
                            AndroidUtils.showToast(act, R.string.system_service_disabled, 1)
                        } catch (ignored: Exception) {
                            AndroidUtils.showToast(act, R.string.unknown_error_occurred, 0)
                        }
                    }
                }
                Unit
            }
            11 -> {
                val fla = first as FileListAdapter
                val flat = second as ArrayList<String>
                val selectedFolders = value as ArrayList<FileDirItem>
                // Each folder's path becomes a URI string, and its files are collected into the
                // caller's flat list. Results from all folders build up in that one list, and an
                // empty selection leaves it unchanged.
                for (selectedFolder in selectedFolders) {
                    val currentPath = FileUtils.fileUri(fla.activity, selectedFolder.path).toString()
                    fla.collectFiles(currentPath, flat)
                }
                Unit
            }
            12 -> {
                val fIO = first as FileDirTask
                val confirmed = value as Boolean

                if (confirmed) {
                    // The path is set on the task before it is queued, so the run that TaskRunner
                    // starts on the main-thread executor reads the new path.
                    fIO.currentPath = (second as FileDirItem).path
                    MainThreadExecutor.execute(TaskRunner(fIO, 1))
                }
                Unit
            }
            13 -> {
                val junkType = first as JunkType
                val junk = second as ArrayList<FileDirItem>
                // Runs once per cursor row and appends matching rows to junk.
                val cursor = value as Cursor

                // Any exception, including a failed non-null check on path or title, silently
                // drops just this row.
                try {
                    val mimeType = CursorUtils.getStringValue(cursor, "mime_type")
                    // Rows with no MIME type are skipped entirely.
                    if (mimeType != null) {
                        val lowerMimeType = mimeType.lowercase(Locale.getDefault())
                        val title = CursorUtils.getStringValue(cursor, "_display_name")
                        val size = CursorUtils.getLongValue(cursor, "_size")
                        val path = CursorUtils.getStringValue(cursor, "_data")
                        // date_modified holds seconds, and multiplying by 1000 gives milliseconds,
                        // so 5 becomes 5000.
                        val modifiedDate = CursorUtils.getLongValue(cursor, "date_modified") * 1000

                        lowerMimeType.substringBefore("/")

                        // Each junk kind is matched by the position of its enum constant
                        when (junkType.ordinal) {
                            // The storage root is put into the pattern and every slash is escaped.
                            // With a root of /storage/emulated/0, only paths with at least one
                            // more character after /storage/emulated/0/anr/ match.
                            0 -> {
                                val anrPattern = Pattern.compile(
                                    "^(?:%s/anr/[\\W\\w]+)$".format(android.os.Environment.getExternalStorageDirectory().path).replace("/", "\\/", false)
                                )
                                if (anrPattern.matcher(path!!).matches()) {
                                    junk.add(FileDirItem(path, title!!, false, 0, size, modifiedDate))
                                }
                            }
                            1 -> {
                                // endsWith with ignoreCase false is case-sensitive, so a name
                                // ending in .LOG is not collected.
                                if (path!!.endsWith(".log", false)) {
                                    junk.add(FileDirItem(path, title!!, false, 0, size, modifiedDate))
                                }
                            }
                            2 -> {
                                // Either suffix qualifies, and the comparison is case-sensitive
                                // like the others.
                                if (path!!.endsWith("tmp", false) || path.endsWith(".temp", false)) {
                                    junk.add(FileDirItem(path, title!!, false, 0, size, modifiedDate))
                                }
                            }
                            // Only ordinals 0, 1, 2 and 6 add rows. For any other kind, the row is
                            // read and then dropped.
                            6 -> {
                                if (path!!.endsWith(".apk", false)) {
                                    junk.add(FileDirItem(path, title!!, false, 0, size, modifiedDate))
                                }
                            }
                        }
                    }
                } catch (ignored: Exception) {}

                Unit
            }
            14 -> {
                val dashboardFragment = first as DashboardFragment
                val recyclerView = second as RecyclerView
                // A null list leaves the dashboard, the view models and the stored preferences
                // untouched.
                val appSections = value as List<AppSectionModel>?

                if (appSections != null) {
                    val viewModel = dashboardFragment.mainViewModel
                    try {
                        // Candidates are sections other than ABOUT with a positive alert count; a
                        // null count counts as 0.
                        val sectionsToShuffle = appSections.filter { it.section != "ABOUT" && (it.alertCount ?: 0) > 0 }.toMutableList()

                        // Shuffling and then taking two picks up to two different random sections.
                        // With one candidate, fallbackType ends up null, and with none, both types
                        // are null.
                        Collections.shuffle(sectionsToShuffle)
                        val shuffledFilters = sectionsToShuffle.take(2)

                        // valueOf throws for a section name that is not an AnalyticsCategory
                        // constant, and the catch below then clears both types.
                        viewModel.primaryType = (shuffledFilters.getOrNull(0) as AppSectionModel?)?.let { AnalyticsCategory.valueOf(it.section) }
                        viewModel.fallbackType = (shuffledFilters.getOrNull(1) as AppSectionModel?)?.let { AnalyticsCategory.valueOf(it.section) }

                    } catch (e: Exception) {
                        viewModel.primaryType = null
                        viewModel.fallbackType = null
                    }

                    // JUNK sections are left out of both the shown list and the total. For
                    // example, non-JUNK counts of 2, null and 3 give a status of 5.
                    val filteredSections = appSections.filter { it.section != AnalyticsCategory.JUNK.name }
                    val dashboardViewModel = dashboardFragment.viewModel
                    dashboardViewModel.status.value = filteredSections.sumOf { it.alertCount ?: 0 }
                    val mutableSections = ArrayList(filteredSections)

                    mutableSections.removeIf(ResultPredicate(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.h0_2(26), 8))
                    // ABOUT is added after all filtering, so it is always the last entry given to
                    // the adapter.
                    mutableSections.add(AppSectionModel("ABOUT", 0, 0L, 0L))
                    recyclerView.adapter = SectionAdapter(mutableSections, dashboardFragment)

                    val context = dashboardFragment.context
                    // A null context, as when the fragment is detached, means the calibration
                    // screen is not shown. Otherwise a missing FIRST_CALIBRATION key defaults to
                    // true.
                    val showSensorsCalibration = if (context != null) {
                        context.getSharedPreferences("settings_toolkit_av", Context.MODE_PRIVATE).getBoolean("FIRST_CALIBRATION", true)
                    } else {
                        false
                    }

                    // dialogShown is set before navigating, so later list deliveries to this
                    // fragment instance navigate only once.
                    if (dashboardFragment.mainViewModel.firstRun && showSensorsCalibration && !dashboardFragment.dialogShown) {
                        dashboardFragment.dialogShown = true
                        dashboardFragment.findNavController().navigate(R.id.sensorCalibrationFragment)
                    }

                    val vm = dashboardFragment.viewModel
                    // The stored problem names are copied into a new list before the preference
                    // may be cleared below, so the copy is unaffected by that write.
                    val storedAppSections = ArrayList(
                        c_2.D(dashboardFragment.requireContext(), "UNPROCESSED_PROBLEMS") as Collection<*>
                    )

                    // The stored key is cleared only when some section is shown; commit writes
                    // synchronously before the next read.
                    if (filteredSections.isNotEmpty()) {
                        dashboardFragment.requireContext()
                            .getSharedPreferences("settings_toolkit_av", Context.MODE_MULTI_PROCESS)
                            .edit()
                            .putString("UNPROCESSED_PROBLEMS", null)
                            .commit()
                    }

                    val sensorProblems = ArrayList(
                        c_2.D(dashboardFragment.requireContext(), "UNPROCESSED_SENSOR_PROBLEMS") as Collection<*>
                    )

                    if (filteredSections.isNotEmpty()) {
                        dashboardFragment.requireContext()
                            .getSharedPreferences("settings_toolkit_av", Context.MODE_MULTI_PROCESS)
                            .edit()
                            .putString("UNPROCESSED_SENSOR_PROBLEMS", null)
                            .commit()
                    }

                    // Each stored sensor name marks the first matching sensor as not OK. Names
                    // with no match, or a null sensors list, are ignored.
                    sensorProblems.forEach { item ->
                        val sensorProblem = item as String
                        val problemSensor = vm.sensors.value?.firstOrNull { sensor ->
                            sensor.sensor == sensorProblem
                        }
                        problemSensor?.isOk = false
                    }

                    // Each stored section name sets an alert count of 1 on the first matching
                    // section, replacing any larger count it had.
                    storedAppSections.forEach { item ->
                        val storedAppSection = item as String
                        val problemSection = vm.sections.value?.firstOrNull { section ->
                            section.section == storedAppSection
                        }
                        problemSection?.alertCount = 1
                    }
                    // A coroutine in viewModelScope receives both copied lists and the view model,
                    // so it is cancelled when the view model is cleared.
                    CoroutineBuilders.launch(vm.viewModelScope, null, com.moloco.sdk.internal.ilrd.f(storedAppSections, vm, sensorProblems, null, 23), 3)

                    // The combined list is rebuilt only when a stored problem was applied;
                    // otherwise its current value is kept.
                    if (storedAppSections.isNotEmpty() || sensorProblems.isNotEmpty()) {
                        vm.combinedSections.value = vm.updateSensorCount()
                    }
                }
                Unit
            }
            15 -> {
                val dashboardViewModel = first as DashboardViewModel
                val context = second as Context
                val sections = value as List<*>?

                if (sections != null && sections.isNotEmpty()) {
                    CoroutineBuilders.launch(dashboardViewModel.viewModelScope, null, CoroutineTask(dashboardViewModel, sections, null, 25), 3)
                } else {
                    CoroutineBuilders.launch(
                        dashboardViewModel.viewModelScope,
                        null,
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2(dashboardViewModel, context, null, 7),
                        3
                    )
                }
                Unit
            }
            16 -> {
                val before = first as ValueCallback?
                val after = second as ValueCallback
                // Chains two callbacks on the same value: the optional first one runs before the
                // required second, and an exception in the first stops the second from running.
                before?.invoke(value)
                after.invoke(value)
                Unit
            }
            17 -> {
                val key = first as DispatcherKey
                val callback = second as DispatchRunnable
                val throwable = value as Throwable

                // The throwable is not read; receiving it removes the pending runnable from the
                // key's handler, so the runnable does not run later.
                key.handler.removeCallbacks(callback)
                Unit
            }
            // Branches 18 to 21 pass the captured pair and the value straight to static a methods
            // and return their results.
            18 -> Ca.a(first as Ca, second as Nf, value as pi)
            19 -> Pc.a(first as Pc, second as AdMetaInfo, value as InMobiNative)
            20 -> Pc.a(first as Pc, second as InMobiAdRequestStatus, value as InMobiNative)
            21 -> Pc.a(first as Pc, second as xk, value as InMobiNative)
            22 -> {
                val action = first as String
                val onSuccess = second as ValueCallback
                val score = value as Double

                // The two steps are guarded separately, so a failed preference write is logged and
                // onSuccess still receives the score.
                try {
                    // When no application context is stored, the flag is silently not recorded.
                    val appContext = RecaptchaHelper.app
                    if (appContext != null) {
                        val sharedPreferences = appContext.getSharedPreferences("recaptcha_prefs", Context.MODE_PRIVATE)
                        // The key is per action, so an action named login is stored under
                        // action_executed_login.
                        val key = "action_executed_" + action
                        sharedPreferences.edit().putBoolean(key, true).commit()
                    }
                } catch (e: Exception) {
                    Log.e("RecaptchaHelper", "Error marking action as executed", e)
                }

                try {
                    // Exceptions from onSuccess are logged instead of reaching the code that
                    // delivered the score.
                    onSuccess.invoke(score)
                } catch (e: Exception) {
                    Log.e("RecaptchaHelper", "Error in onSuccess callback", e)
                }
                Unit
            }
            else -> {
                val mutex = first as Mutex
                val waiter = second as LockWaiter
                val throwable = value as Throwable
                // Unlocks with the waiter's owner as the owner token; Mutex.unlock throws if the
                // mutex is not locked by that owner.
                mutex.unlock(waiter.owner)
                Unit
            }
        }
    }
}
