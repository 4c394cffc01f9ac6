/*
 * Runs one of many unrelated handlers on each invoke(value) call, chosen by the integer kind fixed
 * when the object is built. Each handler casts target and value to the types it expects, so a
 * mismatched pair fails with ClassCastException. The handlers cover Room database hooks,
 * percent-encoding, list adapters for fragments, canvas tiling, HTTP retry setup, a serial
 * descriptor, a sensor calibration flow gated by interstitial ads, and ad-renderer events. Calls
 * share no state beyond target, so one instance serves one handler. Any kind outside 0 to 28,
 * negatives included, falls to the journal-error branch.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package androidx.room

import android.app.Activity
import android.view.View

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.navigation.NavController
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase

import aderrors.ErrorMapper
import android.content.Context


import app.dashboard.DashboardViewModel as CalibrationViewModel
import com.utils.antivirustoolkit.ui.sensor_calibration.SensorAdapter

import app.calibration.AccelerometerViewModel
import calibrationflow.FilterPredicate
import calibrationflow.SameSensorFilter

import functions.ValueCallback

import app.functions.SwitchFunction
import app.functions.UrlEncoder

import app.callbacks.CompassViewModel

import com.applovin.impl.sdk.w
import com.moloco.sdk.common_adapter_internal.a_2
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.nativead.o_2
import com.moloco.sdk.internal.publisher.o0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.a1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.b1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.q_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.v_2
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.file_manager.FileManagerFragment
import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.permissions.PermissionIntroAFragment
import com.utils.antivirustoolkit.ui.permissions.PermissionRequestFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.SensorCalibrationFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.accelerometer.CalibrationAccelerometerFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.compass.CalibrationCompassFragment

import kotlin.Pair as Pair2
import kotlin.Unit as UnitValue


import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder as DescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.builtins.serializer

import network.EventProcessor

import app.filedirs.FileDirItem

import app.observe.SectionAdapter
import app.types.CountState

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.Callable

import app.continuation.CoroutineBuilders
import kotlinx.coroutines.Job as LaunchedJob

import kotlinx.serialization.descriptors.SerialDescriptor

import io.ktor.client.plugins.HttpRequestRetryConfig as ClientConfig

import kotlinx.serialization.PolymorphicSerializer as PolymorphicTypeSerializer

import app.model.SensorType


import app.locale.ConsumableValue as Event

import app.storage.StorageHelper

import kotlin.coroutines.Continuation as Resumable

import app.details.DispatchTask

import app.contract.BaseActivity
import app.contract.CopyMoveLambda
import app.contract.MoveFilesTask as FileTransferTask

/** Single callback that runs one of several handlers, chosen by [kind], on [target]. */
class DispatchingCallback(@JvmField val target: Any?, @JvmField val kind: Int) : ValueCallback {
  /**
   * Drops loader and keeps b as the target with kind 14, so invoke hands the incoming list and b
   * to v_2.a.
   */
  constructor(loader: v_2, b: a_2) : this(b, 14)

  /**
   * The meaning of value depends on kind. Kinds 0, 8 and 14 return the handler's own result, and
   * every other kind returns Unit.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Any?): Any? {
    val unit = UnitValue
    when (this.kind) {
      // Returns whatever the Callable returns, and any exception from call() propagates to the
      // caller.
      0 -> return (target as Callable<*>).call()
      // getDeclaredField only finds fields declared directly on target's own class, not on a
      // superclass, so a different runtime class throws NoSuchFieldException.
      1 -> {
        // Room's open-callback lambda: RoomConnectionManager (internal to Room) keeps the opened database.
        target!!.javaClass.getDeclaredField("supportDatabase").apply { isAccessible = true }.set(target, value as SupportSQLiteDatabase)
        return unit
      }
      // The query object binds its stored arguments onto the given statement.
      2 -> { (target as RoomSQLiteQuery).bindTo(value as SQLiteStatement); return unit }
      3 -> { (value as SupportSQLiteDatabase).setLocale(target as Locale); return unit }
      // Turns a map of state to item list into (state, count) pairs for the section list. For
      // example {A: [x, y], B: []} gives (A, 2) and (B, 0), in the map's iteration order.
      4 -> {
        val fragment = target as FileManagerFragment
        val map = value as HashMap<*, *>
        val list = ArrayList<Pair2<CountState, Int>>()
        for (entry in map.entries) {
          list.add(Pair2(entry.key as CountState, (entry.value as ArrayList<*>).size))
        }
        val adapter = SectionAdapter(list, fragment)
        fragment.binding.sectionRecycler.setAdapter(adapter)
        return unit
      }
      // Only a true result triggers the storage permission request, and the host activity must be
      // MainActivity or the cast throws.
      5 -> {
        val fragment = target as PermissionIntroAFragment
        if (value as Boolean) {
          (fragment.activity as MainActivity).requestStoragePermission()
        }
        return unit
      }
      6 -> {
        val fragment = target as PermissionRequestFragment
        if (value as Boolean) {
          (fragment.activity as MainActivity).requestStoragePermission()
        }
        return unit
      }
      // Appends the encoding of one byte to the shared builder, so calling it for each byte of a
      // string builds the encoded result. Byte 32 gives "%20", a byte in either allowed set is
      // appended as its character, and any other byte goes through percentEncode.
      7 -> {
        val builder = target as StringBuilder
        val byteValue = value as Byte
        // Spaces become %20, bytes outside both allowed sets are percent-encoded.
        if (byteValue.toInt() == 32) {
          builder.append("%20")
        } else if (!UrlEncoder.unreservedChars.contains(byteValue) && !UrlEncoder.allowedSymbols.contains(byteValue)) {
          builder.append(UrlEncoder.percentEncode(byteValue))
        } else {
          builder.append(byteValue.toInt().toChar())
        }
        return unit
      }
      // Returns dao.a's result unchanged, so the caller receives whatever it produces for this
      // continuation.
      8 -> {
        val dao = target as com.moloco.sdk.acm.db.j_2
        val continuation = value as Resumable<Any?>
        return dao.a(continuation)
      }
      9 -> {
        val button = value as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d
        (target as o0_2).r.a(button)
        return unit
      }
      10 -> {
        val button = value as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d
        (target as q_2).a(button)
        return unit
      }
      // Draws copies of the bitmap on a grid, stepping by its own size. A 100x100 bitmap on a
      // 250x150 canvas is drawn at x = 0, 100, 200 and y = 0, 100, which is six copies, with the
      // edges clipped.
      11 -> {
        val bitmap = target as ImageBitmap
        val scope = value as DrawScope
        val tileWidth = bitmap.width.toFloat()
        val tileHeight = bitmap.height.toFloat()
        val width = scope.size.width
        val height = scope.size.height
        // Tile the bitmap over the whole canvas.
        var x = 0.0f
        while (x < width) {
          var y = 0.0f
          while (y < height) {
            scope.drawImage(bitmap, Offset(x, y))
            y += tileHeight
          }
          x += tileWidth
        }
        return unit
      }
      // Each retried request's builder is passed, with the retry context as receiver, to
      // SwitchFunction kind 4 bound to the loader.
      12 -> {
        val loader = target as o_2
        val config = value as ClientConfig
        // Ktor's HttpRequestRetry: exponential delay, retries on exceptions (timeouts too) up to 10 times.
        config.exponentialDelay()
        config.retryOnException(10, true)
        config.modifyRequest { SwitchFunction(loader, 4).invoke(this, it) }
        return unit
      }
      // Same retry setup as kind 12, but the request hook is SwitchFunction kind 5 bound to the
      // processor.
      13 -> {
        val processor = target as EventProcessor
        val config = value as ClientConfig
        config.exponentialDelay()
        config.retryOnException(10, true)
        config.modifyRequest { SwitchFunction(processor, 5).invoke(this, it) }
        return unit
      }
      14 -> return v_2.a(value as List<*>, target as a_2)
      // True restarts with e_3 read as unsigned, and false cancels the pending job d if there is
      // one.
      15 -> {
        val goNextAction = (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f).w
        if (value as Boolean) {
          // compareUnsigned treats e_3 as unsigned, so any nonzero value qualifies, and the mask
          // widens it without sign. For example e_3 = -1 becomes 4294967295.
          if (Integer.compareUnsigned(goNextAction.e_3, 0) > 0) {
            goNextAction.a(goNextAction.e_3.toLong() and 0xffffffffL)
          }
        } else {
          MolocoLogger.info("LinearGoNextActionImpl", "Canceling timer")
          val timerJob: LaunchedJob? = goNextAction.d
          timerJob?.cancel(null)
        }
        return unit
      }
      // The error is converted with ErrorMapper.toShowError and reported only when a show listener
      // is set. Otherwise it is dropped.
      16 -> {
        val renderer: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.e = target as a1_2
        val error = value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d
        val adShowListener = renderer.adShowListener
        adShowListener?.a(ErrorMapper.toShowError(error))
        return unit
      }
      // Launches a coroutine on bridge.b that carries the ClickThrough event, then passes the url
      // to bridge.d when it is non-null. The launch does not wait, so the url hand-off can run
      // before the event is processed.
      17 -> {
        val controller = target as b1_2
        val url = value as String
        val bridge: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.o_2 = controller.e
        val event = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.p_2.ClickThrough
        CoroutineBuilders.launch(bridge.b, null, com.moloco.sdk.acm.eventprocessing.d(bridge, event, null, 12), 3)
        val installer = bridge.d
        installer?.a(url)
        return unit
      }
      // Builds the descriptor as two elements: "type" as a string and "value" as a contextual
      // descriptor named after the base class. For example, base class Shape gives
      // "kotlinx.serialization.Polymorphic<Shape>".
      18 -> {
        val serializer = target as PolymorphicTypeSerializer<*>
        val builder = value as DescriptorBuilder
        builder.element("type", String.serializer().descriptor)
        builder.element(
          "value",
          buildSerialDescriptor(
            "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
            SerialKind.CONTEXTUAL,
            *emptyArray<SerialDescriptor>()
          )
        )
        builder.annotations = emptyList()
        return unit
      }
      // Navigates to the antivirus screen only on true. False does nothing.
      19 -> {
        val controller = target as NavController
        val booleanValue = value as Boolean
        if (booleanValue) {
          controller.navigate(R.id.antivirusFragment)
        }
        return unit
      }
      // Installs the adapter for the new list, auto-presses start when forceCalibrate is set, then
      // hides start if nothing in the view model's current list is left uncalibrated.
      20 -> {
        val fragment = target as SensorCalibrationFragment
        val list = value as List<SensorModel>
        val adapter = SensorAdapter(list, fragment)
        fragment.binding.sensorsRecyclerView.setAdapter(adapter)
        if (fragment.forceCalibrate) {
          fragment.binding.startButton.callOnClick()
        }
        val sensors = fragment.viewModel.sensorsLiveData.value as List<SensorModel>?
        if (sensors != null) {
          val pending = ArrayList<SensorModel>()
          for (model in sensors) {
            // A null isOk counts as not calibrated.
            if (model.isOk != true) {
              pending.add(model)
            }
          }
          // Nothing left to calibrate.
          if (pending.isEmpty()) {
            fragment.binding.startButton.setVisibility(View.GONE)
          }
        }
        return unit
      }
      // Publishes the list without STEP sensors. SensorType.valueOf throws
      // IllegalArgumentException for a sensor name that matches no constant.
      21 -> {
        val viewModel = target as CalibrationViewModel
        val list = value as List<SensorModel>
        val sensors = viewModel.sensors
        val filtered = ArrayList<SensorModel>()
        for (model in list) {
          if (SensorType.valueOf(model.sensor) != SensorType.STEP) {
            filtered.add(model)
          }
        }
        sensors.setValue(filtered)
        return unit
      }
      // Forwards the copy or move result unchanged.
      22 -> {
        val callback: CopyMoveLambda = target as CopyMoveLambda
        val result = value as Boolean
        callback.invoke(result)
        return unit
      }
      // The cast only checks that value is a Boolean. Its value is not used before w(3) is posted
      // to the UI thread.
      23 -> {
        val activity: Activity = target as BaseActivity
        value as Boolean
        activity.runOnUiThread(w(3))
        return unit
      }
      // Only on true, passes each moved item's path to StorageHelper.deleteFromMediaStore, using
      // task.target as the Context.
      24 -> {
        val task: FileTransferTask = target as FileTransferTask
        if ((value as Boolean)) {
          val items = task.items as ArrayList<FileDirItem>
          val iterator: Iterator<FileDirItem> = items.iterator()
          while (iterator.hasNext()) StorageHelper.deleteFromMediaStore(task.target as Context, iterator.next().path, null)
        }
        return unit
      }
      // Consuming the event yields the sensor at most once, so a repeated delivery yields null and
      // does nothing. The sensor is added to the calibrated list and removed from the pending
      // list, and then the next step runs, possibly after an interstitial.
      25 -> {
        val fragment: CalibrationAccelerometerFragment = target as CalibrationAccelerometerFragment
        val sensorModel: SensorModel? = (value as Event).consume() as SensorModel?
        if (sensorModel != null) {
          val calibrations = fragment.mainViewModel.calibrationData.value as MutableList<SensorModel>?
          calibrations?.add(sensorModel)
          val calibrating = fragment.mainViewModel.dataLiveData.value as MutableCollection<SensorModel>?
          if (calibrating != null) {
            val matcher = SameSensorFilter(sensorModel, 0)
            calibrating.removeIf(FilterPredicate(matcher, 0))
          }
          val proceed: DispatchTask = DispatchTask(11, fragment, sensorModel)
          val size: Int = (fragment.mainViewModel.calibrationData.value as List<*>?)?.size ?: 0
          val size2: Int = (fragment.mainViewModel.dataLiveData.value as List<*>?)?.size ?: 0
          // Show an ad after the first few calibrations and then every third one.
          if (((1 <= size) && (size < 4) && (size2 == 0)) || ((size % 3) == 0)) {
            val adManager = fragment.mainViewModel.interstitial
            if (adManager != null) {
              val requireActivity = fragment.requireActivity()
              // The next step runs only from the ad's completion callback, wrapped in DispatchTask
              // kind 12, so it follows the ad.
              adManager.showInterstitial(requireActivity) { DispatchTask(12, fragment, proceed).invoke() }
            } else proceed.invoke()
          } else proceed.invoke()
        }
        return unit
      }
      // Publishes only the first sensor. An empty list makes get(0) throw
      // IndexOutOfBoundsException.
      26 -> {
        val viewModel = target as AccelerometerViewModel
        val list = value as List<SensorModel>
        viewModel.sensor.setValue(list.get(0))
        return unit
      }
      // Mirrors kind 25 for the compass, using filter kind 1 and DispatchTask kinds 14 and 15.
      27 -> {
        val fragment: CalibrationCompassFragment = target as CalibrationCompassFragment
        val sensorModel: SensorModel? = (value as Event).consume() as SensorModel?
        if (sensorModel != null) {
          val calibrations = fragment.mainViewModel.calibrationData.value as MutableList<SensorModel>?
          calibrations?.add(sensorModel)
          val calibrating = fragment.mainViewModel.dataLiveData.value as MutableCollection<SensorModel>?
          if (calibrating != null) {
            val matcher = SameSensorFilter(sensorModel, 1)
            calibrating.removeIf(FilterPredicate(matcher, 1))
          }
          val proceed: DispatchTask = DispatchTask(14, fragment, sensorModel)
          val size: Int = (fragment.mainViewModel.calibrationData.value as List<*>?)?.size ?: 0
          val size2: Int = (fragment.mainViewModel.dataLiveData.value as List<*>?)?.size ?: 0
          // Show an ad after the first few calibrations and then every third one.
          if (((1 <= size) && (size < 4) && (size2 == 0)) || ((size % 3) == 0)) {
            val adManager = fragment.mainViewModel.interstitial
            if (adManager != null) {
              val requireActivity = fragment.requireActivity()
              adManager.showInterstitial(requireActivity) { DispatchTask(15, fragment, proceed).invoke() }
            } else proceed.invoke()
          } else proceed.invoke()
        }
        return unit
      }
      // Publishes only the first entry. An empty list throws IndexOutOfBoundsException.
      28 -> {
        val viewModel = target as CompassViewModel
        val list = value as List<SensorModel>
        viewModel.compassValues.setValue(list.get(0))
        return unit
      }
      else -> {
        // Every kind not listed above ends here: the disk cache's journal-sink error lambda (OkHttp/Coil
        // DiskLruCache keep hasJournalErrors private). The IOException is only type-checked.
        value as IOException
        // As in kind 1, getDeclaredField needs the field declared on target's exact class.
        target!!.javaClass.getDeclaredField("hasJournalErrors").apply { isAccessible = true }.setBoolean(target, true)
        return unit
      }
    }
  }
}
