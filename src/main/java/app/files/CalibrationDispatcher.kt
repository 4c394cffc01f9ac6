/*
 * Dispatches one-argument callbacks by an integer kind: each invoke casts the captured target and
 * the incoming value to the types that kind expects, then performs one action and returns either
 * Unit or a computed value. The calibration kinds (2, 7, 10, 15, 19, 22) add a finished sensor
 * result to the fragment's main view model and drop matching pending entries. They then run a
 * continuation either directly or from the lambda given to an interstitial. Other kinds put the
 * first sensor model of a list into a view-model property, fill serialization descriptors, render
 * type projections, regex groups and collections as text, build shell removal strings, and install
 * or close Ktor client parts. Target and kind are fixed at construction, and nothing else is kept
 * between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.files

import androidx.appcompat.app.AlertDialog
import app.calibration.AppCallback as ModelMatcher
import app.calibration.ResultPredicate
import com.inmobi.media.Ca
import com.inmobi.media.Fc
import com.inmobi.media.J2
import com.inmobi.media.Ve
import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.sensor_calibration.gyroscope.CalibrationGyroscopeFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.light.CalibrationLightFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.pixel_screen.CalibrationPixelFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.proximity.CalibrationProxomityFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.step.CalibrationStepFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.touch_screen.CalibrationTouchScreenFragment
import app.locale.ConsumableValue
import app.filedirs.FileDirItem
import app.root.FileMover
import app.ui.dispatch.SensorCalibrationViewModel as GyroscopeViewModel
import kotlinx.serialization.internal.TripleSerializer
import app.serializers.SingletonSerializer
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import lightsensor.LightViewModel
import kotlin.text.MatcherMatchResult
import operations.OperationListener
import pixel.PixelViewModel
import com.utils.antivirustoolkit.ui.sensor_calibration.proximity.CalibrationProxomityViewModel as ItemState
import app.sensor.SensorViewModel
import app.model.SensorType
import app.steps.StepViewModel
import app.details.DispatchTask
import app.sensor2.CalibrationLambda
import app.sensor2.CalibrationViewModel
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.PLUGIN_INSTALLED_LIST
import java.util.regex.Matcher

/** Callback whose behaviour is selected by [kind]; [target] is the captured receiver. */
class CalibrationDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : ee.e {

    /**
     * Binds the item list as the target and fixes kind 13, so a later invoke builds removal
     * strings for exactly these items.
     */
    constructor(items: ArrayList<*>, listener: OperationListener?) : this(items, 13)

    /**
     * Casts are unchecked and chosen per kind, so a target or value of the wrong type throws
     * ClassCastException when that branch casts it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Kinds 0 to 28 have their own branches; any other kind, negative ones included, reaches
        // the else branch, which expects an IntArray target.
        return when (kind) {
            0 -> {
                // Kind 0 forwards the list to the captured callback and discards what it returns.
                val callback = target as ListCallback
                val list = value as ArrayList<*>
                callback.invoke(list)
                Unit
            }
            1 -> {
                val holder = target as FileDirTask
                val dialog = value as AlertDialog
                // Kind 1 only assigns the AlertDialog to the holder's dialog property.
                holder.dialog = dialog
                Unit
            }
            2 -> {
                val fragment = target as CalibrationGyroscopeFragment
                // A null from consume() skips the whole branch, so no result is recorded and no
                // continuation runs.
                val model = (value as ConsumableValue).consume() as SensorModel?
                if (model != null) {
                    // The result is added before the pending list is filtered, so both counts
                    // below already reflect this model; when either LiveData holds no value, the
                    // safe calls skip that step.
                    fragment.mainViewModel.calibrationData.value?.add(model)
                    fragment.mainViewModel.dataLiveData.value?.removeIf(ResultPredicate(ModelMatcher(model, 2), 2))
                    // The continuation is built once, before the decision. It either runs directly
                    // or is wrapped in another DispatchTask built with 17 and placed in the lambda
                    // passed to showInterstitial.
                    val proceed = DispatchTask(16, fragment, model)
                    val calibratedCount = fragment.mainViewModel.calibrationData.value?.size ?: 0
                    val pendingCount = fragment.mainViewModel.dataLiveData.value?.size ?: 0
                    // The interstitial is offered for the first few results or on every third one
                    if (1 <= calibratedCount && calibratedCount < 4 && pendingCount == 0 || calibratedCount % 3 == 0) {
                        val ad = fragment.mainViewModel.interstitial
                        // Without an interstitial object the continuation runs at once, so the
                        // flow does not depend on an ad being present.
                        if (ad != null) {
                            val activity = fragment.requireActivity()
                            // requireActivity throws IllegalStateException if the fragment is not
                            // attached to an activity at this point.
                            ad.showInterstitial(activity) { DispatchTask(17, fragment, proceed)() }
                        } else {
                            proceed.invoke()
                        }
                    } else {
                        proceed.invoke()
                    }
                }
                Unit
            }
            3 -> {
                val viewModel = target as GyroscopeViewModel
                val list = value as List<SensorModel>
                // Kind 3 publishes only the first model and ignores the rest; an empty list throws
                // IndexOutOfBoundsException.
                viewModel.sensorData.value = list[0]
                Unit
            }
            4 -> {
                target as SingletonSerializer
                val builder = value as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
                // Kind 4 gives the singleton's descriptor an empty annotation list; the target is
                // cast only to check its type.
                builder.annotations = emptyList()
                Unit
            }
            5 -> {
                val descriptor = target as SerialDescriptor
                val index = value as Int
                // Kind 5 returns text such as "id: kotlin.Int" for an element named id whose
                // descriptor is Int's; an index outside the descriptor's elements throws.
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            6 -> {
                val serializer = target as TripleSerializer<*, *, *>
                val builder = value as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
                // Elements get indices in call order, so first is 0, second is 1 and third is 2.
                builder.element("first", serializer.aSerializer.descriptor)
                builder.element("second", serializer.bSerializer.descriptor)
                builder.element("third", serializer.cSerializer.descriptor)
                Unit
            }
            7 -> {
                val fragment = target as CalibrationLightFragment
                val model = (value as ConsumableValue).consume() as SensorModel?
                if (model != null) {
                    fragment.mainViewModel.calibrationData.value?.add(model)
                    fragment.mainViewModel.dataLiveData.value?.removeIf(ResultPredicate(ModelMatcher(model, 3), 3))
                    val proceed = DispatchTask(19, fragment, model)
                    val calibratedCount = fragment.mainViewModel.calibrationData.value?.size ?: 0
                    val pendingCount = fragment.mainViewModel.dataLiveData.value?.size ?: 0
                    if (1 <= calibratedCount && calibratedCount < 4 && pendingCount == 0 || calibratedCount % 3 == 0) {
                        val ad = fragment.mainViewModel.interstitial
                        if (ad != null) {
                            val activity = fragment.requireActivity()
                            ad.showInterstitial(activity) { DispatchTask(20, fragment, proceed)() }
                        } else {
                            proceed.invoke()
                        }
                    } else {
                        proceed.invoke()
                    }
                }
                Unit
            }
            8 -> {
                val viewModel = target as LightViewModel
                val list = value as List<SensorModel>
                // Kinds 8, 11, 16, 20 and 23 follow the same rule as kind 3: only list[0] is
                // stored, and an empty list throws.
                viewModel.sensor.value = list[0]
                Unit
            }
            9 -> {
                val typeReference = target as TypeReference
                val projection = value as KTypeProjection
                // A null variance marks a star projection, rendered as "*". Otherwise the type
                // text gets a prefix by variance: OUT on text T gives "out T", IN gives "in T",
                // and INVARIANT leaves T bare.
                val variance = projection.variance
                if (variance == null) {
                    "*"
                } else {
                    val type = projection.type
                    // Only TypeReference types use its own asString(true) rendering. Other types fall back to
                    // toString().
                    val text = (type as? TypeReference)?.asString(true) ?: projection.type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> text
                        KVariance.IN -> "in $text"
                        KVariance.OUT -> "out $text"
                    }
                }
            }
            10 -> {
                val fragment = target as CalibrationPixelFragment
                val model = (value as ConsumableValue).consume() as SensorModel?
                if (model != null) {
                    fragment.mainViewModel.calibrationData.value?.add(model)
                    fragment.mainViewModel.dataLiveData.value?.removeIf(ResultPredicate(ModelMatcher(model, 4), 5))
                    val proceed = DispatchTask(21, fragment, model)
                    val calibratedCount = fragment.mainViewModel.calibrationData.value?.size ?: 0
                    val pendingCount = fragment.mainViewModel.dataLiveData.value?.size ?: 0
                    if (1 <= calibratedCount && calibratedCount < 4 && pendingCount == 0 || calibratedCount % 3 == 0) {
                        val ad = fragment.mainViewModel.interstitial
                        if (ad != null) {
                            val activity = fragment.requireActivity()
                            ad.showInterstitial(activity) { DispatchTask(22, fragment, proceed)() }
                        } else {
                            proceed.invoke()
                        }
                    } else {
                        proceed.invoke()
                    }
                }
                Unit
            }
            11 -> {
                val viewModel = target as PixelViewModel
                val list = value as List<SensorModel>
                viewModel.sensor.value = list[0]
                Unit
            }
            12 -> {
                val encoder = target as kotlinx.serialization.json.internal.AbstractJsonTreeEncoder
                val node = value as kotlinx.serialization.json.JsonElement
                // Kind 12 stores the JSON element under whatever tag is current on the encoder
                // when this callback runs.
                encoder.putElement(encoder.currentTag, node)
                Unit
            }
            13 -> {
                // Builds a removal command for every entry with a non-empty path
                val items = target as ArrayList<*>
                // Size is read once before the loop. Items are cast to FileDirItem one at a time,
                // so a foreign element throws partway through, after strings for earlier items
                // were already built.
                val size = items.size
                var index = 0
                while (index < size) {
                    val item = items[index] as FileDirItem
                    index++
                    val path = item.path.trim('/')
                    if (path.length == 0) {
                        continue
                    }
                    // Directories get the recursive forced form; everything else gets plain rm.
                    val command = if (item.isDirectory) "rm -rf" else "rm"
                    // Each single quote becomes '\'' so the whole path stays one quoted shell
                    // word: a/it's yields rm '/a/it'\''s'. The finished string is passed to
                    // FileMover's constructor.
                    FileMover(StringBuilder().append(command).append(" '/").append(path.replace("'", "'\\''")).append('\'').toString())
                }
                Unit
            }
            14 -> {
                val callback = target as CalibrationDispatcher
                // Kind 14 forwards the value to another dispatcher, whose own kind decides what
                // happens, and returns Unit. A value that is not a String throws
                // ClassCastException here.
                callback.invoke(value as String)
                Unit
            }
            15 -> {
                val fragment = target as CalibrationProxomityFragment
                val model = (value as ConsumableValue).consume() as SensorModel?
                if (model != null) {
                    fragment.mainViewModel.calibrationData.value?.add(model)
                    fragment.mainViewModel.dataLiveData.value?.removeIf(ResultPredicate(ModelMatcher(model, 5), 6))
                    val proceed = DispatchTask(25, fragment, model)
                    val calibratedCount = fragment.mainViewModel.calibrationData.value?.size ?: 0
                    val pendingCount = fragment.mainViewModel.dataLiveData.value?.size ?: 0
                    if (1 <= calibratedCount && calibratedCount < 4 && pendingCount == 0 || calibratedCount % 3 == 0) {
                        val ad = fragment.mainViewModel.interstitial
                        if (ad != null) {
                            val activity = fragment.requireActivity()
                            ad.showInterstitial(activity) { DispatchTask(26, fragment, proceed)() }
                        } else {
                            proceed.invoke()
                        }
                    } else {
                        proceed.invoke()
                    }
                }
                Unit
            }
            16 -> {
                val viewModel = target as ItemState
                val list = value as List<SensorModel>
                viewModel.sensorData.value = list[0]
                Unit
            }
            17 -> {
                val groups = target as MatcherMatchResult
                val index = value as Int
                val holder = groups
                // Group bounds come from the underlying java.util.regex.Matcher, whose start
                // returns -1 for a group that took no part in the match.
                val matcher = holder.matchResult as Matcher
                val range = matcher.start(index) until matcher.end(index)
                // A negative start yields null instead of a MatchGroup. For example, group 2 of
                // (a)|(b) matched against "a" gives null.
                if (range.first >= 0) {
                    val text = (holder.matchResult as Matcher).group(index)
                    MatchGroup(text, range)
                } else {
                    null
                }
            }
            18 -> {
                val serializer = target as KSerializer<*>
                // Kind 18 ignores the value and returns the captured serializer itself.
                serializer
            }
            19 -> {
                val fragment = target as CalibrationStepFragment
                val model = (value as ConsumableValue).consume() as SensorModel?
                if (model != null) {
                    fragment.mainViewModel.calibrationData.value?.add(model)
                    fragment.mainViewModel.dataLiveData.value?.removeIf(ResultPredicate(ModelMatcher(model, 6), 7))
                    val proceed = DispatchTask(27, fragment, model)
                    val calibratedCount = fragment.mainViewModel.calibrationData.value?.size ?: 0
                    val pendingCount = fragment.mainViewModel.dataLiveData.value?.size ?: 0
                    if (1 <= calibratedCount && calibratedCount < 4 && pendingCount == 0 || calibratedCount % 3 == 0) {
                        val ad = fragment.mainViewModel.interstitial
                        if (ad != null) {
                            val activity = fragment.requireActivity()
                            ad.showInterstitial(activity) { DispatchTask(28, fragment, proceed)() }
                        } else {
                            proceed.invoke()
                        }
                    } else {
                        proceed.invoke()
                    }
                }
                Unit
            }
            20 -> {
                val viewModel = target as StepViewModel
                val list = value as List<SensorModel>
                viewModel.stepCount.value = list[0]
                Unit
            }
            21 -> {
                val viewModel = target as SensorViewModel
                // list!! throws NullPointerException on a null list. The isOk != true filter keeps
                // entries whose isOk is false or null. valueOf throws IllegalArgumentException for
                // a sensor name that is not a SensorType constant.
                val list = value as List<SensorModel>?
                val sensors = viewModel.sensorsData
                // Hides calibrated sensors and the step counter
                sensors.value = list!!
                    .filter { it.isOk != true }
                    .filter { SensorType.valueOf(it.sensor) != SensorType.STEP }
                Unit
            }
            22 -> {
                val fragment = target as CalibrationTouchScreenFragment
                val model = (value as ConsumableValue).consume() as SensorModel?
                if (model != null) {
                    fragment.mainViewModel.calibrationData.value?.add(model)
                    fragment.mainViewModel.dataLiveData.value?.removeIf(ResultPredicate(ModelMatcher(model, 7), 9))
                    // The touch-screen branch builds its continuation and its ad wrapper with
                    // CalibrationLambda instead of DispatchTask; otherwise it follows the same
                    // flow as kind 2.
                    val proceed = CalibrationLambda(0, fragment, model)
                    val calibratedCount = fragment.mainViewModel.calibrationData.value?.size ?: 0
                    val pendingCount = fragment.mainViewModel.dataLiveData.value?.size ?: 0
                    if (1 <= calibratedCount && calibratedCount < 4 && pendingCount == 0 || calibratedCount % 3 == 0) {
                        val ad = fragment.mainViewModel.interstitial
                        if (ad != null) {
                            val activity = fragment.requireActivity()
                            ad.showInterstitial(activity) { CalibrationLambda(1, fragment, proceed)() }
                        } else {
                            proceed.invoke()
                        }
                    } else {
                        proceed.invoke()
                    }
                }
                Unit
            }
            23 -> {
                val viewModel = target as CalibrationViewModel
                val list = value as List<SensorModel>
                viewModel.sensorData.value = list[0]
                Unit
            }
            24 -> {
                val plugin = target as HttpClientPlugin<Any, Any>
                val scope = value as io.ktor.client.HttpClient
                // The installed-plugin registry is created with the flag true on first use, then
                // reused by every later install on the same client.
                val installed = scope.attributes.computeIfAbsent(PLUGIN_INSTALLED_LIST) { io.ktor.util.Attributes(true) }
                // The !! throws when no configuration was registered under this plugin's key;
                // prepare builds the instance from that configuration.
                val config = scope.config.pluginConfigurations[plugin.key]!!
                val pluginInstance = plugin.prepare(config)
                // The instance is passed to install before it is stored under the plugin key in
                // installed.
                plugin.install(pluginInstance, scope)
                installed.put(plugin.key, pluginInstance)
                Unit
            }
            25 -> {
                val engine = target as io.ktor.client.engine.HttpClientEngine
                // Kind 25 closes the engine and ignores the value.
                engine.close()
                Unit
            }
            // Kind 26 renders an element that is the collection itself as "(this Collection)", so
            // its toString does not recurse into itself without end.
            26 -> if (value === (target as AbstractCollection<*>)) "(this Collection)" else value.toString()
            27 -> {
                val map = target as AbstractMap<*, *>
                val entry = value as Map.Entry<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // The same self-reference guard applies to both sides of '='. Key "a" with value 1
                // gives "a=1", and a map stored in itself under key "m" gives "m=(this Map)".
                val keyPart = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val entryValue = entry.value
                keyPart.append(if (entryValue !== map) entryValue.toString() else "(this Map)").toString()
            }
            // Kind 28, and every kind not listed, passes the target and value to static helpers
            // and returns their result as is.
            28 -> Ca.a(target as Ca, value as Ve)
            else -> Fc.a(target as IntArray, value as J2)
        }
    }
}
