// Kinds 18 and 23 repeat kotlinx-serialization's enum descriptor and JSON names code, which reads its internal members
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.details

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.DocumentsContract
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import ads.manager.BaseAdManager
import functions.ValueCallback
import app.contract.BaseActivity
import app.contract.FileOperationLambda
import app.contract.TrueCallbackRunnable
import kotlinx.serialization.internal.EnumDescriptor as EnumDescriptorBuilder
import kotlinx.serialization.internal.EnumSerializer as EnumHolder
import app.util2.AndroidUtils
import app.filedirs.FileDirItem
import app.filemanager.FileListAdapter
import app.files.FileDirTask
import io.ktor.http.Url as ParsedUrl
import kotlinx.serialization.json.Json as JsonEncoderState
import kotlinx.serialization.json.JsonNames as JsonNamesAnnotation
import kotlinx.serialization.json.internal.namingStrategy
import kotlinx.serialization.descriptors.SerialKind as DescriptorKinds
import app.common.CommonUtils.Companion.launchInLifecycle
import app.model.SensorType
import app.storage.FileUtils
import app.storage.StorageHelper
import app.util.AppInitializer
import app.util.getConfig
import com.inmobi.ads.InMobiBanner
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment
import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.sensor_calibration.accelerometer.CalibrationAccelerometerFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.compass.CalibrationCompassFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.gyroscope.CalibrationGyroscopeFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.light.CalibrationLightFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.pixel_screen.CalibrationPixelFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.proximity.CalibrationProxomityFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.step.CalibrationStepFragment
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.JsonException

/**
 * Deferred action; [kind] selects what is done with [target] and [argument].
 */
class DispatchTask(
    val kind: Int,
    val target: Any,
    val argument: Any
) : Function0<Any?> {
    /**
     * Runs the action selected by kind; each branch casts target and argument to the types it
     * needs, so a mismatched pair throws ClassCastException (for generic types such as
     * ArrayList<String> or MutableState<Boolean> only the raw class is checked). Most branches
     * return Unit; kind 1 returns a String, 6 returns the constructed loader object, 18 a
     * SerialDescriptor, 23 a name-to-index map, and the else branch returns whatever
     * InMobiBanner.a returns.
     */
    override fun invoke(): Any? {
        // Kinds 0 to 28 are handled explicitly; every other value, including negatives, falls to
        // the else branch, which needs target to be an InMobiBanner and argument a ByteArray.
        return when (kind) {
            0 -> {
                val fragment = target as FileManagerDetailsFragment
                // The callback is not run here; it only runs from inside the launch below, so this
                // branch yields Unit as soon as launchInLifecycle returns.
                val action = argument as () -> Any?
                fragment.viewLifecycleOwner.launchInLifecycle {
                    action.invoke()
                }
                Unit
            }
            1 -> {
                // The list is only checked for emptiness; an empty list short-circuits to ""
                // without reading the URL at all.
                val path = target as ArrayList<String>
                val url = argument as ParsedUrl
                val source = url.toString()
                if (path.isNotEmpty()) {
                    // The scheme name comes from the parsed protocol, so its length tells how far
                    // the scheme prefix reaches in the string form.
                    val scheme = url.protocol.name
                    // Skip past "scheme://" before looking for the path start
                    val fromIndex = scheme.length + 3
                    // Searching from fromIndex skips the two slashes of the scheme separator, so
                    // the first '/' found is the one that starts the path. For scheme "https",
                    // fromIndex is 5 + 3 = 8, the first character of the host.
                    val indexOf = source.indexOf('/', fromIndex)
                    // No '/' after the host means the URL has no path, and the branch yields "".
                    if (indexOf != -1) {
                        // The path ends at whichever of '?' or '#' appears first at or after the
                        // path start, so the query and fragment are cut off; the returned path
                        // keeps its leading '/'.
                        val regularIndexOf = source.indexOfAny(charArrayOf('?', '#'), indexOf, false)
                        if (regularIndexOf == -1) {
                            source.substring(indexOf)
                        } else {
                            source.substring(indexOf, regularIndexOf)
                        }
                    } else {
                        ""
                    }
                } else {
                    ""
                }
            }
            2 -> {
                val view = target as FrameLayout
                val listener = argument as com.moloco.sdk.internal.c_2
                // Only an already attached view gets the listener call straight away; otherwise
                // the call is deferred to an attach-state listener built from the same view and
                // listener.
                if (ViewCompat.isAttachedToWindow(view)) {
                    com.moloco.sdk.internal.c_2.a(listener, view)
                } else {
                    view.addOnAttachStateChangeListener(com.moloco.sdk.internal.b_2(view, listener, view))
                }
                Unit
            }
            3 -> {
                val onInit = target as MolocoInitializationListener
                val status = argument as MolocoInitStatus
                // The status is forwarded unchanged to the listener on whatever thread invokes
                // this task.
                onInit.onMolocoInitializationStatus(status)
                Unit
            }
            4 -> {
                val view = target as View
                val listener = argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.s_2
                // Removing a listener that was never added has no effect in View, so running this
                // twice is harmless.
                view.removeOnAttachStateChangeListener(listener)
                Unit
            }
            5 -> {
                val lifecycle = target as Lifecycle
                val observer = argument as androidx.lifecycle.LifecycleObserver
                // removeObserver is a no-op for an observer that is not registered.
                lifecycle.removeObserver(observer)
                Unit
            }
            6 -> {
                val adId = target as String
                val params = argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a_2
                // Only fields b and d of params are passed on together with adId; the new object
                // is the branch's result.
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.loader.a_2(adId, params.b, params.d)
            }
            7 -> {
                val state = target as MutableState<Boolean>
                val onAllowSkip = argument as () -> Any?
                MolocoLogger.info("AdWebViewRenderer", "Countdown finished - skip button is now available")
                // The state is set to true before the callback runs, so the callback and any
                // Compose readers already see the skip as allowed.
                state.value = true
                onAllowSkip.invoke()
                Unit
            }
            8 -> {
                val activity = target as Activity
                val folder = argument as String
                // A document-tree picker intent; SHOW_ADVANCED asks the picker to list device
                // storage roots.
                val uri = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                uri.putExtra("android.content.extra.SHOW_ADVANCED", true)

                // The volume id and document id are joined into tree and document URIs under the
                // external storage provider. For volume id V and document id D, the tree URI is
                // built for "V:" and the start document for "V:D".
                val volumeId = StorageHelper.getVolumeId(activity, folder)
                val documentId = AppInitializer.getDocumentId(activity, FileUtils.getRelativePath(activity, folder), folder)
                val startUri = DocumentsContract.buildDocumentUriUsingTree(
                    DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "$volumeId:"),
                    "$volumeId:$documentId"
                )

                // The initial URI makes the picker open at the requested folder instead of its
                // default location.
                uri.putExtra("android.provider.extra.INITIAL_URI", startUri)

                // Request code 1003 is what the activity's result handling must match to tell this
                // launch apart from the 1002 launch in kind 9.
                try {
                    // Any exception from the first launch leads to one retry with a wildcard MIME
                    // type set on the same intent, which still carries both extras.
                    activity.startActivityForResult(uri, 1003)
                } catch (e: Exception) {
                    // Retry without a specific picker target
                    uri.type = "*/*"

                    // If the retry fails as well, the user gets a toast: system_service_disabled
                    // when no activity handles the intent, unknown_error_occurred for anything
                    // else, with the third argument 1 and 0 respectively.
                    try {
                        activity.startActivityForResult(uri, 1003)
                    } catch (e: ActivityNotFoundException) {
                        AndroidUtils.showToast(activity, R.string.system_service_disabled, 1)
                    } catch (e: Exception) {
                        AndroidUtils.showToast(activity, R.string.unknown_error_occurred, 0)
                    }
                }
                Unit
            }
            9 -> {
                val activity = target as BaseActivity
                val folder = argument as String
                // Same picker flow as kind 8 but with no initial URI, so the picker opens where it
                // chooses.
                val uri = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                uri.putExtra("android.content.extra.SHOW_ADVANCED", true)

                try {
                    // currentPath is assigned only after startActivityForResult returns without
                    // throwing, so a failed launch leaves the activity's previous path in place.
                    activity.startActivityForResult(uri, 1002)
                    activity.currentPath = folder
                } catch (e: Exception) {
                    uri.type = "*/*"

                    try {
                        activity.startActivityForResult(uri, 1002)
                        activity.currentPath = folder
                    } catch (e: ActivityNotFoundException) {
                        AndroidUtils.showToast(activity, R.string.system_service_disabled, 1)
                    } catch (e: Exception) {
                        AndroidUtils.showToast(activity, R.string.unknown_error_occurred, 0)
                    }
                }
                Unit
            }
            10 -> {
                val activity = target as Activity
                val it = argument as ee.e
                // The runnable is posted to the UI thread with the flag 1; if this is already the
                // UI thread, runOnUiThread runs it immediately.
                activity.runOnUiThread(TrueCallbackRunnable(it, 1))
                Unit
            }
            11 -> {
                val fragment = target as CalibrationAccelerometerFragment
                val effect = argument as SensorModel
                // isOk is compared with true, so both false and null count as not calibrated.
                if (effect.isOk != true) {
                    // The cast is unchecked on the element type; a null LiveData value gives a
                    // null list, which leads to navigateAfterCalibration.
                    val sensors = fragment.mainViewModel.dataLiveData.value as List<SensorModel>?
                    val menu = sensors?.firstOrNull()
                    if (menu != null) {
                        // SensorType.valueOf throws IllegalArgumentException when the sensor
                        // string is not exactly a constant name. This branch returns the navigate
                        // result directly, which skips the trailing Unit but yields the same Unit
                        // value.
                        return when (SensorType.valueOf(menu.sensor)) {
                            SensorType.ACCELEROMETER -> fragment.findNavController().navigate(R.id.calibrationAccelerometerFragment)
                            SensorType.GYROSCOPE -> fragment.findNavController().navigate(R.id.calibrationGyroscopeFragment)
                            SensorType.COMPASS -> fragment.findNavController().navigate(R.id.calibrationCompassFragment)
                            SensorType.LIGHT -> fragment.findNavController().navigate(R.id.calibartionLightFragment)
                            SensorType.PROXIMITY -> fragment.findNavController().navigate(R.id.calibrationProxomityFragment)
                            SensorType.TOUCH_SCREEN -> fragment.findNavController().navigate(R.id.calibrationTouchScreenFragment)
                            SensorType.PIXEL -> fragment.findNavController().navigate(R.id.calibrationPixelFragment)
                            SensorType.STEP -> fragment.findNavController().navigate(R.id.calibrationStepFragment)
                        }
                    } else {
                        // With no sensors left in the list the flow leaves calibration instead of
                        // navigating to another sensor screen.
                        fragment.navigateAfterCalibration()
                    }
                } else {
                    // A sensor already marked ok skips the list lookup entirely.
                    fragment.navigateAfterCalibration()
                }
                Unit
            }
            12 -> {
                val fragment = target as CalibrationAccelerometerFragment
                val task = argument as DispatchTask
                // The nested task is invoked inside the view-lifecycle launch, so its kind decides
                // what runs there; kinds 15, 17, 20, 22, 26 and 28 follow the same shape for the
                // other calibration fragments.
                fragment.viewLifecycleOwner.launchInLifecycle { task.invoke() }
                Unit
            }
            13 -> {
                val adapter = target as FileListAdapter
                val action = argument as DetailsAction
                val context = adapter.activity
                // Element types are not checked by the cast, and selected[0] throws
                // IndexOutOfBoundsException when nothing is selected.
                val selected = adapter.selected as ArrayList<FileDirItem>
                var firstItem = selected[0]
                // Only the first selected item supplies the base name shown to the user, even when
                // several items are selected.
                var name = AppInitializer.getBaseName(firstItem.path)
                // The showHidden setting from the app config is passed on as the third constructor
                // argument.
                val isVerify = context.getConfig().showHidden
                // The callback captures the adapter, the first item, the whole selection, the name
                // and the action, so whatever it does later works on this snapshot of the
                // selection.
                val onRenameRequested = FileOperationLambda(adapter, firstItem, selected, name, action)
                // The task receives the activity, the base name, the flag and the callback; this
                // code keeps no reference to it.
                FileDirTask(context, name, isVerify, onRenameRequested)
                Unit
            }
            14 -> {
                val fragment = target as CalibrationCompassFragment
                val effect = argument as SensorModel
                // Same decision as kind 11, but the fallback in both the empty-list and already-ok
                // cases is navigateToNextStep.
                if (effect.isOk != true) {
                    val sensors = fragment.mainViewModel.dataLiveData.value as List<SensorModel>?
                    val menu = sensors?.firstOrNull()
                    if (menu != null) {
                        // An unknown sensor name throws from valueOf before any navigation
                        // happens.
                        when (SensorType.valueOf(menu.sensor)) {
                            SensorType.ACCELEROMETER -> fragment.findNavController().navigate(R.id.calibrationAccelerometerFragment)
                            SensorType.GYROSCOPE -> fragment.findNavController().navigate(R.id.calibrationGyroscopeFragment)
                            SensorType.COMPASS -> fragment.findNavController().navigate(R.id.calibrationCompassFragment)
                            SensorType.LIGHT -> fragment.findNavController().navigate(R.id.calibartionLightFragment)
                            SensorType.PROXIMITY -> fragment.findNavController().navigate(R.id.calibrationProxomityFragment)
                            SensorType.TOUCH_SCREEN -> fragment.findNavController().navigate(R.id.calibrationTouchScreenFragment)
                            SensorType.PIXEL -> fragment.findNavController().navigate(R.id.calibrationPixelFragment)
                            SensorType.STEP -> fragment.findNavController().navigate(R.id.calibrationStepFragment)
                        }
                    } else {
                        fragment.navigateToNextStep()
                    }
                } else {
                    fragment.navigateToNextStep()
                }
                Unit
            }
            15 -> {
                val fragment = target as CalibrationCompassFragment
                val task = argument as DispatchTask
                fragment.viewLifecycleOwner.launchInLifecycle { task.invoke() }
                Unit
            }
            16 -> {
                val fragment = target as CalibrationGyroscopeFragment
                val effect = argument as SensorModel
                // Mirrors kind 14 for the gyroscope screen: navigate to the first listed sensor's
                // screen, otherwise go to the next step.
                if (effect.isOk != true) {
                    val sensors = fragment.mainViewModel.dataLiveData.value as List<SensorModel>?
                    val menu = sensors?.firstOrNull()
                    if (menu != null) {
                        when (SensorType.valueOf(menu.sensor)) {
                            SensorType.ACCELEROMETER -> fragment.findNavController().navigate(R.id.calibrationAccelerometerFragment)
                            SensorType.GYROSCOPE -> fragment.findNavController().navigate(R.id.calibrationGyroscopeFragment)
                            SensorType.COMPASS -> fragment.findNavController().navigate(R.id.calibrationCompassFragment)
                            SensorType.LIGHT -> fragment.findNavController().navigate(R.id.calibartionLightFragment)
                            SensorType.PROXIMITY -> fragment.findNavController().navigate(R.id.calibrationProxomityFragment)
                            SensorType.TOUCH_SCREEN -> fragment.findNavController().navigate(R.id.calibrationTouchScreenFragment)
                            SensorType.PIXEL -> fragment.findNavController().navigate(R.id.calibrationPixelFragment)
                            SensorType.STEP -> fragment.findNavController().navigate(R.id.calibrationStepFragment)
                        }
                    } else {
                        fragment.navigateToNextStep()
                    }
                } else {
                    fragment.navigateToNextStep()
                }
                Unit
            }
            17 -> {
                val fragment = target as CalibrationGyroscopeFragment
                val task = argument as DispatchTask
                fragment.viewLifecycleOwner.launchInLifecycle { task.invoke() }
                Unit
            }
            18 -> {
                val enumHolder = target as EnumHolder<*>
                val serialName = argument as String
                // An overridden descriptor wins; only when none is set is a new enum descriptor
                // built, named by serialName and sized by the number of constants.
                enumHolder.overriddenDescriptor ?: EnumDescriptorBuilder(serialName, enumHolder.values.size).also { builder ->
                    enumHolder.values.forEach { value ->
                        builder.addElement(value.name, false)
                    }
                }
            }
            19 -> {
                // Unlike the other calibration kinds, the light screen routes the not-ok case
                // through navigateToSensor rather than an inline when over SensorType.
                val fragment = target as CalibrationLightFragment
                val effect = argument as SensorModel
                if (effect.isOk != true) {
                    // The list is read the same way as in kind 11, and a null value also counts as
                    // empty.
                    val sensors = fragment.mainViewModel.dataLiveData.value as List<SensorModel>?
                    val menu = sensors?.firstOrNull()
                    if (menu != null) {
                        // The first listed sensor is handed over as is, so any mapping from its
                        // sensor string happens inside navigateToSensor.
                        fragment.navigateToSensor(menu)
                    } else {
                        // An empty or missing list passes null, so navigateToSensor has to handle
                        // the no-sensor case itself.
                        fragment.navigateToSensor(null)
                    }
                } else {
                    // Only an ok sensor goes straight to the next step.
                    fragment.navigateToNextStep()
                }
                Unit
            }
            20 -> {
                val fragment = target as CalibrationLightFragment
                val task = argument as DispatchTask
                fragment.viewLifecycleOwner.launchInLifecycle { task.invoke() }
                Unit
            }
            21 -> {
                val fragment = target as CalibrationPixelFragment
                val effect = argument as SensorModel
                // Same decision as kind 14, here for the pixel screen.
                if (effect.isOk != true) {
                    val sensors = fragment.mainViewModel.dataLiveData.value as List<SensorModel>?
                    val menu = sensors?.firstOrNull()
                    if (menu != null) {
                        when (SensorType.valueOf(menu.sensor)) {
                            SensorType.ACCELEROMETER -> fragment.findNavController().navigate(R.id.calibrationAccelerometerFragment)
                            SensorType.GYROSCOPE -> fragment.findNavController().navigate(R.id.calibrationGyroscopeFragment)
                            SensorType.COMPASS -> fragment.findNavController().navigate(R.id.calibrationCompassFragment)
                            SensorType.LIGHT -> fragment.findNavController().navigate(R.id.calibartionLightFragment)
                            SensorType.PROXIMITY -> fragment.findNavController().navigate(R.id.calibrationProxomityFragment)
                            SensorType.TOUCH_SCREEN -> fragment.findNavController().navigate(R.id.calibrationTouchScreenFragment)
                            SensorType.PIXEL -> fragment.findNavController().navigate(R.id.calibrationPixelFragment)
                            SensorType.STEP -> fragment.findNavController().navigate(R.id.calibrationStepFragment)
                        }
                    } else {
                        fragment.navigateToNextStep()
                    }
                } else {
                    fragment.navigateToNextStep()
                }
                Unit
            }
            22 -> {
                val fragment = target as CalibrationPixelFragment
                val task = argument as DispatchTask
                fragment.viewLifecycleOwner.launchInLifecycle { task.invoke() }
                Unit
            }
            23 -> {
                // Maps every alternative JSON name to the index of its element, rejecting duplicates
                val descriptor = target as SerialDescriptor
                val compositeDecoder = argument as JsonEncoderState
                // Element names themselves are never added; the map only holds the alternative
                // names and the names produced by the naming strategy.
                val names = mutableMapOf<String, Int>()
                // The naming strategy is fetched before any names are collected.
                val strategy = descriptor.namingStrategy(compositeDecoder)
                val elementsCount = descriptor.elementsCount
                for (index in 0 until elementsCount) {
                    // Only the last JsonNames annotation on an element is used if several are
                    // present.
                    val annotation = descriptor.getElementAnnotations(index).filterIsInstance(JsonNamesAnnotation::class.java).lastOrNull()
                    annotation?.names?.forEach { name ->
                        val kind = if (descriptor.kind == DescriptorKinds.ENUM) "enum value" else "property"
                        // Duplicates are checked across all elements and within one element, so a
                        // name listed twice in the same annotation also throws. Example: element 0
                        // lists "x" and element 1 lists "x"; at index 1, "x" maps to 0, so the
                        // exception names both elements.
                        if (name in names) {
                            throw JsonException("The suggested name '$name' for $kind ${descriptor.getElementName(index)} is already one of the names for $kind ${descriptor.getElementName(names.getValue(name))} in $descriptor")
                        }
                        names[name] = index
                    }
                    if (strategy != null) {
                        // The strategy gets the descriptor, the index and the element name and
                        // returns the JSON name for that element.
                        val name = strategy.serialNameForJson(descriptor, index, descriptor.getElementName(index))
                        // A strategy name that matches an alternative name already in the map
                        // throws, even when that name belongs to the same element; this message
                        // always says "property", even for enums.
                        if (name in names) {
                            throw JsonException("The suggested name '$name' for property ${descriptor.getElementName(index)} is already one of the names for property ${descriptor.getElementName(names.getValue(name))} in $descriptor")
                        }
                        names[name] = index
                    }
                }
                // An empty result is returned as the shared emptyMap instead of the mutable map.
                if (names.isEmpty()) {
                    emptyMap<String, Int>()
                } else {
                    names
                }
            }
            24 -> {
                val mgr = target as BaseAdManager
                val activity = argument as Activity
                // The interstitial load is requested first, then the native load, both with the
                // same activity.
                mgr.loadInterstitial(activity)
                mgr.loadNative(activity)
                Unit
            }
            25 -> {
                val fragment = target as CalibrationProxomityFragment
                val effect = argument as SensorModel
                // Same decision as kind 14, here for the proximity screen.
                if (effect.isOk != true) {
                    val sensors = fragment.mainViewModel.dataLiveData.value as List<SensorModel>?
                    val menu = sensors?.firstOrNull()
                    if (menu != null) {
                        when (SensorType.valueOf(menu.sensor)) {
                            SensorType.ACCELEROMETER -> fragment.findNavController().navigate(R.id.calibrationAccelerometerFragment)
                            SensorType.GYROSCOPE -> fragment.findNavController().navigate(R.id.calibrationGyroscopeFragment)
                            SensorType.COMPASS -> fragment.findNavController().navigate(R.id.calibrationCompassFragment)
                            SensorType.LIGHT -> fragment.findNavController().navigate(R.id.calibartionLightFragment)
                            SensorType.PROXIMITY -> fragment.findNavController().navigate(R.id.calibrationProxomityFragment)
                            SensorType.TOUCH_SCREEN -> fragment.findNavController().navigate(R.id.calibrationTouchScreenFragment)
                            SensorType.PIXEL -> fragment.findNavController().navigate(R.id.calibrationPixelFragment)
                            SensorType.STEP -> fragment.findNavController().navigate(R.id.calibrationStepFragment)
                        }
                    } else {
                        fragment.navigateToNextStep()
                    }
                } else {
                    fragment.navigateToNextStep()
                }
                Unit
            }
            26 -> {
                val fragment = target as CalibrationProxomityFragment
                val task = argument as DispatchTask
                fragment.viewLifecycleOwner.launchInLifecycle { task.invoke() }
                Unit
            }
            27 -> {
                val fragment = target as CalibrationStepFragment
                val effect = argument as SensorModel
                // Same decision as kind 14, here for the step counter screen.
                if (effect.isOk != true) {
                    val sensors = fragment.mainViewModel.dataLiveData.value as List<SensorModel>?
                    val menu = sensors?.firstOrNull()
                    if (menu != null) {
                        when (SensorType.valueOf(menu.sensor)) {
                            SensorType.ACCELEROMETER -> fragment.findNavController().navigate(R.id.calibrationAccelerometerFragment)
                            SensorType.GYROSCOPE -> fragment.findNavController().navigate(R.id.calibrationGyroscopeFragment)
                            SensorType.COMPASS -> fragment.findNavController().navigate(R.id.calibrationCompassFragment)
                            SensorType.LIGHT -> fragment.findNavController().navigate(R.id.calibartionLightFragment)
                            SensorType.PROXIMITY -> fragment.findNavController().navigate(R.id.calibrationProxomityFragment)
                            SensorType.TOUCH_SCREEN -> fragment.findNavController().navigate(R.id.calibrationTouchScreenFragment)
                            SensorType.PIXEL -> fragment.findNavController().navigate(R.id.calibrationPixelFragment)
                            SensorType.STEP -> fragment.findNavController().navigate(R.id.calibrationStepFragment)
                        }
                    } else {
                        fragment.navigateToNextStep()
                    }
                } else {
                    fragment.navigateToNextStep()
                }
                Unit
            }
            28 -> {
                // Wraps kind 27-style work for the step screen: the nested task runs inside the
                // fragment's view-lifecycle launch.
                val fragment = target as CalibrationStepFragment
                val task = argument as DispatchTask
                fragment.viewLifecycleOwner.launchInLifecycle { task.invoke() }
                Unit
            }
            else -> InMobiBanner.a(target as InMobiBanner, argument as ByteArray)
        }
    }
}
