/*
 * Acts as a single function object whose invoke casts its receiver to the type that kind expects,
 * then forwards it to one helper, formats it, or runs a block that returns Unit. Most kinds up to
 * 19 map a value to a result, kind 23 drives a compass calibration screen, and 24 onward install
 * handlers or interceptors on an HTTP client plugin builder or adjust a plugin list. Kind is fixed
 * at construction, so an instance always takes the same branch. A receiver of the wrong type fails
 * with ClassCastException.
 */
package app.continuation

import androidx.lifecycle.viewModelScope
import app.analytics.events.EventTracker
import kotlin.coroutines.CoroutineContext.Element as ContextElement
import kotlinx.coroutines.CoroutineDispatcher as ContextElementImpl
import app.handlers.SuspendHandler
import io.ktor.client.statement.HttpReceivePipeline.Phases as HttpKeys
import kotlin.text.Charsets as CharsetDefaults
import com.google.android.gms.appset.AppSetIdInfo
import com.inmobi.media.A3
import com.inmobi.media.B1
import com.inmobi.media.J2
import com.inmobi.media.Sh
import com.inmobi.media.Ug
import com.inmobi.media.Xf
import com.inmobi.media.af_2
import com.inmobi.media.eh
import com.inmobi.media.fh
import com.inmobi.media.h6
import com.inmobi.media.nk
import com.inmobi.media.pi
import com.inmobi.media.v7_2
import com.inmobi.media.xi
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.utils.antivirustoolkit.ui.sensor_calibration.compass.CalibrationCompassFragment
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.roundToInt
import ktor.builder.PipelineKeys
import io.ktor.client.plugins.api.ClientPluginBuilder as PluginBuilder
import ktor.plugin.ClientConfig
import ktor.client.RetryBlock
import ktor.plugin.FallbackCharsetHandler
import ktor.plugin.KeyedComparator
import ktor.plugin.KeyedSetup
import ktor.plugin.PluginConfig
import ktor.plugin.PluginDefaults
import ktor.plugin.PluginKeys
import ktor.plugin.PluginList
import ktor.plugin.PluginRegistry
import org.json.JSONObject

// One function object whose behaviour is selected by [kind].
class DispatchFunction(@JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * Ignores config and always yields the kind 25 instance, which disables a PluginList and
     * appends one entry.
     */
    constructor(config: ClientConfig) : this(25)

    /**
     * Any kind not matched below, including negative values and values above 28, falls to the
     * final branch that builds a charset header.
     */
    override fun invoke(receiver: Any?): Any? = when (kind) {
        // Safe cast: yields null instead of throwing when the context element is not a
        // CoroutineDispatcher.
        0 -> (receiver as ContextElement) as? ContextElementImpl
        1 -> A3.a(receiver as J2)
        2 -> B1.a(receiver as AppSetIdInfo)
        3 -> Sh.a(receiver as J2)
        4 -> Ug.a(receiver as String)
        5 -> Ug.b(receiver as String)
        6 -> Xf.a(receiver as WeakReference<Any>)
        7 -> af_2.a(receiver as Map.Entry<*, *>)
        8 -> eh.a(receiver as fh)
        9 -> h6.a((receiver as Int))
        10 -> nk.a(receiver as J2)
        11 -> pi.a(receiver as xi)
        12 -> pi.a(receiver as JSONObject)
        13 -> pi.c(receiver as xi)
        14 -> pi.b(receiver as xi)
        15 -> v7_2.a(receiver as pi)
        // Uses the default locale, so 2.46f gives "2.5" and the separator may be a comma; kind 17
        // formats the same way through an explicit varargs array.
        16 -> java.lang.String.format("%.1f", receiver as Float)
        17 -> java.lang.String.format("%.1f", *arrayOf(receiver as Float))
        18 -> receiver
        // Reports the ratio and yields Unit, so callers get no value back.
        19 -> {
            EventTracker.trackRatioBucket(receiver as Double)
            Unit
        }
        // Kinds 20 to 22 have no effect and yield Unit.
        20 -> Unit
        21 -> Unit
        22 -> Unit
        23 -> {
            // The receiver must be a Pair of two Numbers: the first sets the compass angle, the
            // second the calibration progress.
            val (speed, noise) = receiver as Pair<*, *>
            // Each block runs only while a fragment is present and casts it to
            // CalibrationCompassFragment, so another fragment type throws.
            com.bumptech.glide.f.fragment?.let { repo ->
                val step = (speed as Number)
                    .toFloat()
                    .toInt()

                val frag =
                    repo as CalibrationCompassFragment

                // The angle was truncated toward zero before this, so 45.9 rotates to 45.
                frag
                    .binding
                    .compassView
                    .animate()
                    .rotation(step.toFloat())
                    .apply {

                        // A jump over 60 degrees snaps at once: from 10 to 80 (difference 70)
                        // takes 0 ms, while from 10 to 50 (difference 40) animates over 500 ms.
                        if (abs(frag.calibrationStep - step) > 60)
                            setDuration(0L)
                        else
                            setDuration(500L)
                    }
                    .start()

                // Stored after the animation starts so the next reading is compared against this
                // angle.
                frag.calibrationStep = step
            }

            com.bumptech.glide.f.fragment?.let { repo ->
                (repo as CalibrationCompassFragment)
                    .binding
                    .progressBar
                    .setProgressWithAnimation(
                        (noise as Number)
                            .toInt()
                            .toFloat(),
                        500L
                    )
            }

            // Noise of 95 or more ends calibration: the listener is first unregistered from its
            // sensor manager so no more readings arrive, then the device vibrates and a coroutine
            // is launched in the view model's scope.
            if ((noise as Number).toInt() >= 95) {
                com.bumptech.glide.f.h?.let { listener ->
                    listener.sensorManager.unregisterListener(listener)
                }
                com.bumptech.glide.f.fragment?.let { repo ->
                    with(
                        repo as CalibrationCompassFragment
                    ) {
                        app.widget.WidgetHelper.vibrate(requireContext())

                        CoroutineBuilders.launch(
                            viewModel.viewModelScope,
                            null,
                            com.moloco.sdk.internal.ilrd.f(viewModel, null, 17),
                            3
                        )
                    }
                }
            }
            Unit
        }

        // Registers handlers on the SEND and SETUP_REQUEST hooks of the builder.
        24 -> (receiver as PluginBuilder<*>)
            .let { b ->
                b.on(
                    PluginKeys.SEND,
                    SuspendHandler(3, null)
                )

                b.on(
                    PluginKeys.SETUP_REQUEST,
                    com.moloco.sdk.internal.publisher
                        .c1_2(2, 12, null)
                )
                Unit
            }

        // Disables the plugin list and appends one entry; existing entries are kept.
        25 -> (receiver as PluginList)
            .let { b ->
                b.enabled = false
                b.entries.add(
                    com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport
                        .h_2(2, null)
                )
                Unit
            }

        // Adds an interceptor at the Before phase of the client's receive pipeline.
        26 -> (receiver as PluginBuilder<*>)
            .let { b ->
                b.client
                    .receivePipeline
                    .intercept(
                        HttpKeys.Before,
                        RetryBlock(3, null)
                    )
                Unit
            }

        // Ignores the builder and only initializes the shared PluginDefaults instance.
        27 -> (receiver as PluginBuilder<*>)
            .let { b ->
                PluginDefaults.instance()
                    .initialize()
                Unit
            }

        28 -> (receiver as PluginBuilder<*>)
            .let { b ->
                val p =
                    b.pluginConfig as PluginList

                // toList copies entries and keys, so the handlers below see this snapshot and
                // later edits to the list do not reach them; enabled is likewise read once.
                val e =
                    p.entries.toList()

                val k =
                    p.keys.toList()

                val en =
                    p.enabled

                b.on(
                    PipelineKeys.ON_REQUEST,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal
                        .a0_2(en, null)
                )

                b.on(
                    PipelineKeys.ON_RESPONSE,
                    RetryBlock(
                        e,
                        null,
                        5
                    )
                )

                // Both error hooks get a KeyedSetup over the same key snapshot, differing only in
                // the last argument, 0 or 1.
                b.on(
                    PluginKeys.REQUEST_ERROR,
                    KeyedSetup(k, null, 0)
                )

                b.on(
                    PluginKeys.RECEIVE_ERROR,
                    KeyedSetup(
                        k,
                        null,
                        1
                    )
                )
                Unit
            }

        else -> (receiver as PluginBuilder<*>)
            .let { b ->
                val p =
                    b.pluginConfig as PluginRegistry

                // The config must be a PluginRegistry; weighted charsets come from keyed and are
                // ordered by KeyedComparator(1).
                val q =
                    (p.keyed as Map<java.nio.charset.Charset, Float>)
                        .toList()
                        .sortedWith(
                            KeyedComparator(1)
                        )

                val d =
                    p.charset

                val pl =
                    p.plugins as Set<java.nio.charset.Charset>

                // Keeps charsets from plugins that have no weight, so a charset present in both is
                // emitted only once, with its weight.
                val u =
                    pl.filter {
                        it !in p.keyed
                    }

                val ps =
                    u.sortedWith(
                        KeyedComparator(0)
                    )

                // Charsets without a weight come first, then the weighted ones with ";q="
                val h =
                    StringBuilder()

                // Commas are placed only between items, never before the first.
                for (t in ps) {
                    if (h.isNotEmpty())
                        h.append(",")

                    h.append(
                        com.bumptech.glide.f.p(t)
                    )
                }

                for ((t, w) in q) {
                    val v =
                        w.toFloat()

                    if (h.isNotEmpty())
                        h.append(",")

                    // A weight outside 0 to 1 throws IllegalStateException, so no handlers get
                    // registered.
                    check(v in 0f..1f)

                    // Rounds to two decimals: 0.456 becomes 45.6, rounds to 46, giving 0.46; 1.0
                    // stays 1.0.
                    val x =
                        (v * 100)
                            .roundToInt() / 100.0

                    h.append(
                        "${
                            com.bumptech.glide.f.p(
                                t
                            )
                        };q=$x"
                    )
                }

                // When no charset was listed at all, the header holds only the default charset d.
                if (h.isEmpty())
                    h.append(
                        com.bumptech.glide.f.p(d)
                    )

                val s =
                    h.toString()

                // Prefers the first unweighted charset, then the first weighted one, then UTF-8.
                val c =
                    ps.firstOrNull()
                        ?: q.firstOrNull()?.first
                        ?: CharsetDefaults.UTF_8

                // The header text and the chosen charset go to the RENDER_REQUEST hook together.
                b.on(
                    PluginKeys.RENDER_REQUEST,
                    PluginConfig(
                        s,
                        c,
                        null
                    )
                )

                // Response bodies get a handler given the default charset d.
                b.on(
                    PipelineKeys.RESPONSE_BODY,
                    FallbackCharsetHandler(d, null)
                )
                Unit
            }
    }
}
