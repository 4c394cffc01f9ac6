/*
 * Runs one of many small single-argument actions, picked by an integer kind fixed at construction,
 * and casts the untyped argument to whatever type that branch expects. Kinds 0 and 1 read every
 * row of the sections and sensors tables from a SQLite connection into model lists. Other kinds
 * step statements, set semantics labels, configure HTTP clients, user agents and JSON parsers,
 * log, or clip drawing to the left half of a node. Apart from kind, no state is kept between
 * calls, so one instance can be reused. Passing an argument of the wrong type for the kind throws
 * ClassCastException.
 */
package app.data.queries

import android.os.Build

import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.savedstate.serialization.serializers.SparseArraySerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonBuilder

import com.google.android.recaptcha.RecaptchaException
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.l_2
import com.moloco.sdk.internal.ortb.model.g1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.h0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.v_2
import com.moloco.sdk.xenoss.sdkdevkit.android.core.a_2
import com.moloco.sdk.xenoss.sdkdevkit.android.core.b_2
import com.utils.antivirustoolkit.data.models.AppSectionModel
import com.utils.antivirustoolkit.data.models.SensorModel

import app.common.CommonUtils
import app.analytics.events.EventTracker
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.plugins.UserAgentConfig
import ktor.plugin.RequestLifecyclePlugin
import ktor.plugin.ProgressListenerKeys

/**
 * kind is a read-only property, so every call on one instance takes the same branch.
 */
public class SectionSensorQuery(public val kind: Int) : Function1<Any?, Any?> {

    /**
     * Only kind is kept from this constructor, so both constructors produce instances that behave
     * the same way.
     */
    constructor(owner: Any?, kind: Int) : this(kind)

    // Each kind is the body of a separate lambda.
    override fun invoke(p1: Any?): Any? {
        // Any kind outside 0 to 28 falls into the else branch, which treats p1 as a List and
        // passes it to v_2.b.
        return when (kind) {
            0 -> {
                p1 as SQLiteConnection
                    // The statement must be closed whatever happens, and the finally below does
                    // that even when a column lookup or row mapping throws.
                    val _stmt = p1.prepare("SELECT * from sections")
                    try {
                        // Column positions are resolved by name once, before the loop, so the
                        // mapping does not depend on column order in the table; a missing column
                        // throws before any row is read.
                        val _columnIndexOfSection: Int = getColumnIndexOrThrow(_stmt, "section")
                        val _columnIndexOfAlertCount: Int = getColumnIndexOrThrow(_stmt, "alertCount")
                        val _columnIndexOfLastIssued: Int = getColumnIndexOrThrow(_stmt, "lastIssued")
                        val _columnIndexOfLastFixed: Int = getColumnIndexOrThrow(_stmt, "lastFixed")
                        val _result: MutableList<AppSectionModel> = mutableListOf()
                        // step returns true while a row is available, so an empty table exits at
                        // once and yields an empty list.
                        while (_stmt.step()) {
                            val _item: AppSectionModel
                            val _tmpSection: String?
                            if (_stmt.isNull(_columnIndexOfSection)) {
                                _tmpSection = null
                            } else {
                                _tmpSection = _stmt.getText(_columnIndexOfSection)
                            }
                            val _tmpAlertCount: Int?
                            if (_stmt.isNull(_columnIndexOfAlertCount)) {
                                _tmpAlertCount = null
                            } else {
                                // SQLite hands integers back as 64-bit values, and toInt narrows
                                // this one to Int by keeping its low 32 bits.
                                _tmpAlertCount = _stmt.getLong(_columnIndexOfAlertCount).toInt()
                            }
                            val _tmpLastIssued: Long?
                            if (_stmt.isNull(_columnIndexOfLastIssued)) {
                                _tmpLastIssued = null
                            } else {
                                _tmpLastIssued = _stmt.getLong(_columnIndexOfLastIssued)
                            }
                            val _tmpLastFixed: Long?
                            if (_stmt.isNull(_columnIndexOfLastFixed)) {
                                _tmpLastFixed = null
                            } else {
                                _tmpLastFixed = _stmt.getLong(_columnIndexOfLastFixed)
                            }
                            // A NULL section column makes !! throw NullPointerException, which
                            // aborts the whole read; the finally still closes the statement.
                            _item = AppSectionModel(_tmpSection!!,_tmpAlertCount,_tmpLastIssued,_tmpLastFixed)
                            _result.add(_item)
                        }
                        // As the last expression of the try block, the list becomes the branch's
                        // result, in the order SQLite returns rows, since the query has no ORDER
                        // BY.
                        _result
                    } finally {
                        _stmt.close()
                    }
            }
            1 -> {
                p1 as SQLiteConnection
                    // Follows the same read pattern as kind 0, but over sensors, where isOk is
                    // stored as an integer.
                    val _stmt = p1.prepare("SELECT * from sensors")
                    try {
                        val _columnIndexOfSensor: Int = getColumnIndexOrThrow(_stmt, "sensor")
                        val _columnIndexOfIsOk: Int = getColumnIndexOrThrow(_stmt, "isOk")
                        val _columnIndexOfLastIssued: Int = getColumnIndexOrThrow(_stmt, "lastIssued")
                        val _columnIndexOfLastFixed: Int = getColumnIndexOrThrow(_stmt, "lastFixed")
                        val _result: MutableList<SensorModel> = mutableListOf()
                        while (_stmt.step()) {
                            val _item: SensorModel
                            val _tmpSensor: String?
                            if (_stmt.isNull(_columnIndexOfSensor)) {
                                _tmpSensor = null
                            } else {
                                _tmpSensor = _stmt.getText(_columnIndexOfSensor)
                            }
                            val _tmp: Int?
                            if (_stmt.isNull(_columnIndexOfIsOk)) {
                                _tmp = null
                            } else {
                                _tmp = _stmt.getLong(_columnIndexOfIsOk).toInt()
                            }
                            // Booleans come back as integers: 0 maps to false, any other value
                            // such as 1 or -1 maps to true, and NULL stays null.
                            val _tmpIsOk: Boolean? = _tmp?.let { it != 0 }
                            val _tmpLastIssued: Long?
                            if (_stmt.isNull(_columnIndexOfLastIssued)) {
                                _tmpLastIssued = null
                            } else {
                                _tmpLastIssued = _stmt.getLong(_columnIndexOfLastIssued)
                            }
                            val _tmpLastFixed: Long?
                            if (_stmt.isNull(_columnIndexOfLastFixed)) {
                                _tmpLastFixed = null
                            } else {
                                _tmpLastFixed = _stmt.getLong(_columnIndexOfLastFixed)
                            }
                            // A NULL sensor column throws here through !!, and the statement is
                            // still closed by the finally.
                            _item = SensorModel(_tmpSensor!!,_tmpIsOk,_tmpLastIssued,_tmpLastFixed)
                            _result.add(_item)
                        }
                        _result
                    } finally {
                        _stmt.close()
                    }
            }
            2 -> {
                p1 as SQLiteStatement
                // Only checks the argument type and returns Unit.
                Unit
            }
            3 -> {
                p1 as SQLiteStatement
                // Advances the statement one step and returns whether a row was produced, as a
                // Boolean.
                p1.step()
            }
            4 -> {
                p1 as SQLiteStatement
                // Collects the first column of every row as Int; buildSet drops duplicates and
                // keeps first-seen order, so rows 3, 5, 3 give the set {3, 5}.
                buildSet { while (p1.step()) add(p1.getInt(0)) }
            }
            5 -> {
                p1 as List<*>
                // Only the first list element is used, as the element serializer; an empty list
                // makes first() throw NoSuchElementException.
                SparseArraySerializer(p1.first() as KSerializer<*>)
            }
            6 -> {
                p1 as Double
                // Hands the ratio to EventTracker.trackRatioBucket and ignores any result, so the
                // branch returns Unit.
                EventTracker.trackRatioBucket(p1)
                Unit
            }
            7 -> {
                p1 as RecaptchaException
                Unit
            }
            8 -> {
                p1 as Pair<*, *>
                val name = p1.first as String
                // Formats a name/value pair as text: ("a", 1) gives "a=1", and ("a", null) gives
                // just "a"; a non-String first element throws ClassCastException.
                val value = p1.second
                if (value != null) {
                    "$name=$value"
                } else {
                    name
                }
            }
            9 -> {
                p1 as io.ktor.client.HttpClientConfig<*>
                // Both plugins are installed with the same h0_2(28) block; the casts erase the
                // generic types so that install accepts them.
                p1.install(RequestLifecyclePlugin.plugin as io.ktor.client.plugins.api.ClientPlugin<Any>, h0_2(28) as Any.() -> Unit)
                p1.install(ProgressListenerKeys.bodyProgressKey, h0_2(28) as Any.() -> Unit)
                Unit
            }
            10 -> {
                p1 as UserAgentConfig
                // Reaches the user agent through a chain of held values, and reading value on the
                // Lazy runs its initializer on first access; any cast throws if an object has
                // another type.
                val value = ((a_2.a.value as b_2).a as Lazy<*>).value as String
                p1.agent = value
                Unit
            }
            11 -> {
                // Kinds 11 and 12 share one body: a non-null argument goes straight to l_2.d,
                // otherwise the value held in l_2.a is passed in its place.
                p1 as g1_2?
                if (p1 != null) l_2.d(p1) else l_2.d(l_2.a.value as g1_2)
            }
            12 -> {
                p1 as g1_2?
                if (p1 != null) l_2.d(p1) else l_2.d(l_2.a.value as g1_2)
            }
            13 -> {
                p1 as SemanticsPropertyReceiver
                // The description and the test tag get the same string, so UI tests can find the
                // node by the text accessibility services read; kinds 16 and 21 to 27 follow the
                // same pattern.
                p1.contentDescription = "playback_control_button"
                p1.testTag = "playback_control_button"
                Unit
            }
            14 -> {
                p1 as JsonBuilder
                // isLenient accepts relaxed JSON such as unquoted keys, and ignoreUnknownKeys
                // skips properties that have no matching field instead of throwing.
                p1.isLenient = true
                p1.ignoreUnknownKeys = true
                Unit
            }
            15 -> {
                p1 as HttpRequestBuilder
                val version = Build.VERSION.RELEASE

                // setUserAgent is an extension member of CommonUtils, so with puts it in scope for
                // p1; it is called with null here.
                with(CommonUtils) { p1.setUserAgent(null) }
                Unit
            }
            16 -> {
                p1 as SemanticsPropertyReceiver
                // A single local value keeps the description and the tag identical.
                val watermarkDescription = "Watermark Overlay"
                p1.contentDescription = watermarkDescription
                p1.testTag = watermarkDescription
                Unit
            }
            17 -> {
                p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d
                Unit
            }
            18 -> {
                p1 as String
                Unit
            }
            19 -> {
                p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d
                Unit
            }
            20 -> {
                p1 as OnBackPressedCallback
                // Only logs the press; no navigation or finish happens in this branch.
                MolocoLogger.debug(
                    "FullscreenWebviewActivity",
                    "Back press detected, but disabled"
                )
                Unit
            }
            21 -> {
                p1 as SemanticsPropertyReceiver
                p1.contentDescription = "Ad Badge"
                p1.testTag = "Ad Badge"
                Unit
            }
            22 -> {
                // Kinds 22 to 27 differ only in the label they assign.
                p1 as SemanticsPropertyReceiver
                p1.contentDescription =
                    "rewarded_countdown_timer"
                p1.testTag =
                    "rewarded_countdown_timer"
                Unit
            }
            23 -> {
                p1 as SemanticsPropertyReceiver
                p1.contentDescription =
                    "rewarded_countdown_timer_custom"
                p1.testTag =
                    "rewarded_countdown_timer_custom"
                Unit
            }
            24 -> {
                p1 as SemanticsPropertyReceiver
                p1.contentDescription =
                    "custom_countdown_timer_text"
                p1.testTag =
                    "custom_countdown_timer_text"
                Unit
            }
            25 -> {
                p1 as SemanticsPropertyReceiver
                p1.contentDescription =
                    "custom_timer_container"
                p1.testTag =
                    "custom_timer_container"
                Unit
            }
            26 -> {
                p1 as SemanticsPropertyReceiver
                p1.contentDescription =
                    "timer_container"
                p1.testTag =
                    "timer_container"
                Unit
            }
            27 -> {
                p1 as SemanticsPropertyReceiver
                p1.contentDescription =
                    "countdown_timer_text"
                p1.testTag =
                    "countdown_timer_text"
                Unit
            }
            28 -> {
                p1 as ContentDrawScope

                // For a node 200 wide and 100 tall, halfWidth is 100, so content is drawn only
                // where x is between 0 and 100, at full height.
                val halfWidth: Float = p1.size.width / 2f
                val clipOp = ClipOp.Intersect
                val canvasDrawScope: ContentDrawScope = p1

                val drawParams = canvasDrawScope.drawContext
                val oldSize = drawParams.size
                // save has to come before the clip so that restore can undo it; without the pair,
                // the clip would stay in force for any drawing that follows.
                drawParams.canvas.save()

                val transform = drawParams.transform
                transform.clipRect(
                    /* left =   */ 0.0f,
                    /* top =    */ 0.0f,
                    /* right =  */ halfWidth,
                    /* bottom = */ p1.size.height,
                    /* clipOp = */ clipOp
                )
                // drawContent renders the node's own content under the active clip.
                p1.drawContent()
                drawParams.canvas.restore()
                // Puts the size back to the value read before drawing, so the draw context leaves
                // this branch as it came in.
                drawParams.size = oldSize
                Unit
            }
            else -> {
                p1 as List<*>
                v_2.b(p1)
            }
        }
    }
}
