/*
 * Collects unrelated top-level helpers: loading settings into a config object, Compose pointer
 * handling, running an HTTP engine call under a linked job, themed dialogs, hiding the keyboard,
 * storage path checks, Parcel null markers, string helpers and a non-recursive node walk. Most
 * functions stand alone, but some call others: showThemedDialog and createAlertDialogBuilder read
 * getConfig, normalizeString builds on toLowerCaseSafe, and hideKeyboard hands off to
 * hideKeyboardNow on the main thread. The only shared mutable state is appContext, which must be
 * assigned before it is read, or the read throws.
 */
@file:JvmName("CommonUtils")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds
import androidx.compose.ui.util.fastAll
import androidx.compose.ui.util.fastAny
import io.ktor.utils.io.core.readBytes
import io.ktor.client.engine.KtorCallContextElement as ClientContextElement
import io.ktor.client.engine.CALL_COROUTINE as callCoroutineElement
import io.ktor.client.engine.HttpClientEngine as ClientEngine
import androidx.media3.common.ParserException
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.moloco.sdk.a4_2
import com.moloco.sdk.c4_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.touch.c_2
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.h_2
import com.simplemobiletools.commons.views.MyTextView
import com.utils.antivirustoolkit.R
import graphics.getColoredDrawable
import io.ktor.util.StringValues as HeaderMap
import helpers.GlobalLayoutListener
import helpers.isSdCardPath
import io.ktor.http.ContentType as MediaType
import io.ktor.utils.io.readRemaining
import java.io.IOException
import java.nio.charset.Charset
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import org.jsoup.nodes.Node as Element
import kotlin.Result.Failure as ProgressType
import io.ktor.client.request.HttpRequestData as ClientParams
import io.ktor.client.call.HttpClientCall as ProviderResult
import io.ktor.client.call.SavedHttpCall as ResponseBytes
import app.data.queries.ActivityDialog
import app.storage.StorageHelper
import app.util2.AndroidUtils
import org.jsoup.select.NodeVisitor as IntroProgressViewHolder
import app.helpers.CollectionUtil

@Volatile
lateinit var appContext: Context

/**
 * Builds a new config object on every call. showHidden is true when either the permanent or the
 * temporary hidden-files preference is set, and both default to false.
 */
fun Context.getConfig(): ActivityDialog = ActivityDialog(applicationContext).apply {

    showHidden = prefs.getBoolean("show_hidden", false) || prefs.getBoolean("temporarily_show_hidden", false)

}

/**
 * Copies a and b into the builder setters with the same letters.
 */
fun g_2.toProtoFromAd(): a4_2 {
    val builder = a4_2.d()
    builder.a(a)
    builder.b(b)
    return builder.build()
}

/**
 * The mapping is crossed: a goes to setter b and b goes to setter a, so keep that pairing when
 * changing either side.
 */
fun h_2.toProtoFromService(): c4_2 {
    val builder = c4_2.d()
    builder.b(a)
    builder.a(b)
    return builder.build()
}

// Waits on the initial pass until every pointer is up; null when the gesture is consumed or leaves the bounds.
suspend fun AwaitPointerEventScope.awaitTouchUpOrCancellation(): PointerInputChange? {
    // Each pass through the loop reads one event on the Initial pass and, unless that ends the
    // wait, a second on the Final pass to see whether a later handler consumed it.
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Initial)
        if (event.changes.fastAll { it.changedToUp() }) {
            // Only the change at index 0 is returned, even when several pointers lifted together.
            return event.changes[0]
        }
        if (event.changes.fastAny { it.isConsumed || it.isOutOfBounds(size, extendedTouchPadding) }) {
            return null
        }
        val consumeCheck = awaitPointerEvent(PointerEventPass.Final)
        if (consumeCheck.changes.fastAny { it.isConsumed }) {
            return null
        }
    }
}

/**
 * The scope is wrapped once and the same wrapper is reused for every gesture; forEachGesture runs
 * action again after each gesture ends.
 */
suspend fun PointerInputScope.detectTouchGestures(
    action: suspend c_2.() -> Unit
) {
    val touchScope = c_2(this)
    forEachGesture {
        action(touchScope)
    }
}

@OptIn(InternalCoroutinesApi::class, io.ktor.utils.io.InternalAPI::class)
suspend fun runInBackground(
    scope: ClientEngine, action: ClientParams
): Any? {
    // The new job is a child of the request's execution context, so cancelling the request also
    // cancels the engine work. Elements added later by plus replace earlier ones with the same
    // key.
    val job = action.executionContext
    val parentScope = Job(job)
    val newContext = scope.coroutineContext.plus(parentScope).plus(callCoroutineElement)

    // If the caller runs inside a job, its cancellation cancels the child job. onCancelling fires
    // as soon as cancelling starts, and invokeImmediately fires at once if it is already
    // cancelling. The handle is disposed when the child completes, so the caller's job drops the
    // listener.
    val parentJoin = coroutineContext[Job]
    parentJoin?.let { parent ->
        val handle = parent.invokeOnCompletion(onCancelling = true, invokeImmediately = true) { cause ->
            if (cause != null) {
                parentScope.cancel()
            }
        }
        parentScope.invokeOnCompletion { handle.dispose() }
    }

    // The context is also stored in a call-context element that holds itself, so code inside
    // execute can look it up. await rethrows any failure from execute.
    val builder = scope.async(newContext.plus(ClientContextElement(newContext))) {
        scope.execute(action)
    }

    return builder.await()
}

/**
 * false maps to GONE, not INVISIBLE, so the view also gives up its layout space.
 */
fun View.setVisible(isVisible: Boolean) {
    if (isVisible) this.visibility = View.VISIBLE else this.visibility = View.GONE
}

/**
 * Returns null when the charset parameter is absent, and also when the name is illegal or
 * unsupported, because both of those exceptions extend IllegalArgumentException.
 */
fun MediaType.getCharset(): Charset? {
    val charset = parameter(name = "charset") ?: return null

    return try {
        Charset.forName(charset)
    } catch (este: IllegalArgumentException) {
        null
    }
}

/**
 * Throws a malformed-container parse error with no cause when condition is false; message may be
 * null.
 */
@Throws(ParserException::class)
fun checkParserState(condition: Boolean, message: String?) {
    if (!condition) throw ParserException.createForMalformedContainer(message, null)
}


 const val FLAG_FIRST = 0
 const val FLAG_SECOND = 0
 const val FLAG_THIRD = 0

/**
 * Writes a 0 marker for null, or a 1 marker followed by the object's own data.
 * readNullableParcelable must read at the same position with a creator for the same type.
 */
inline fun Parcel.writeNullableParcelable(parcelable: Parcelable?, parcelableFlags: Int) {
    if (parcelable == null) {
        writeInt(0)
    } else {
        writeInt(1)
        parcelable.writeToParcel(this, parcelableFlags)
    }
}

inline fun Parcel.readNullableParcelable(creator: Parcelable.Creator<*>): Any? {
    // Any nonzero marker counts as present, which matches the 1 written by
    // writeNullableParcelable.
    return if (readInt() != 0) {
        creator.createFromParcel(this)
    } else {
        null
    }
}

/**
 * Zero counts as invalid. For example, value 0 with name "size" throws with the message "size > 0
 * required but it was 0".
 */
fun requirePositive(value: Int, name: String) {
    if (value <= 0) {
        throw IllegalArgumentException("$name > 0 required but it was $value")
    }
}
/**
 * Each header name is passed once with all its values, so a repeated header arrives as a single
 * call with a multi-element list.
 */
fun forEachHeader(headers: HeaderMap, action: (String, List<String>) -> Unit){
    for(i in headers.entries()){
        action.invoke(i.key,i.value)
    }
}

/**
 * Wraps the exception in a Result failure object that throwOnFailure recognises and rethrows.
 */
internal fun failure(exception: Throwable): ProgressType = ProgressType(exception)

/**
 * Any other value, including null, passes without effect.
 */
fun throwOnFailure(value: Any?) {
    if (value is ProgressType) {
        throw value.exception
    }
}

/**
 * Returns early without showing anything when the activity is destroyed or finishing.
 */
fun Activity.showThemedDialog(view: View, builder: AlertDialog.Builder, titleId: Int = 0, title: String = "", callback: ((AlertDialog) -> Unit)? = null) {
    if (isDestroyed || isFinishing) {
        return
    }

    // This is a var because the non-Material path may replace it with the accent color further
    // down.
    var textColor = CollectionUtil.getTextColor(this)

    CollectionUtil.applyTheme(this)

    val backgroundColor = CollectionUtil.getAccentColor(this)
    if (view is ViewGroup) {
        CollectionUtil.updateViewGroup(this, view)
    } else if (view is MyTextView) {
        view.setTextColor(textColor)
        view.setLinkTextColor(backgroundColor)
    }

    // getButton is called only after show(), once the buttons exist; the safe calls cover the case
    // where show was skipped.
    if (builder is MaterialAlertDialogBuilder) {
        val materialDialog = builder.create()
        // In this branch a nonzero titleId wins over the title string.
        if (titleId != 0) {
            materialDialog.setTitle(titleId)
        } else if (title.length > 0) {
            materialDialog.setTitle(title)
        }
        materialDialog.setView(view)
        materialDialog.setCancelable(true)
        if (!isFinishing) materialDialog.show()

        materialDialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(backgroundColor)
        materialDialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(backgroundColor)
        materialDialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.setTextColor(backgroundColor)

        if (callback != null) {
            callback(materialDialog)
        }
        return
    }

    // Other builders get an inflated custom title view, and here a non-empty title string wins
    // over titleId, the reverse of the Material branch.
    var parent: TextView? = null
    if (titleId != 0 || title.length > 0) {
        parent = layoutInflater.inflate(R.layout.dialog_title, null) as TextView
        val dialogTitle = parent.findViewById<MyTextView>(R.id.dialog_title_textview)!!
        if (title.length > 0) {
            dialogTitle.setText(title)
        } else {
            dialogTitle.setText(titleId)
        }

        dialogTitle.setTextColor(textColor)
    }

    // Buttons take the accent color only when it differs from the configured background color;
    // otherwise they keep the theme text color.
    if (backgroundColor != getConfig().backgroundColor) {
        textColor = backgroundColor
    }

    val dialog = builder.create().apply {
        setView(view)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCustomTitle(parent)
        setCanceledOnTouchOutside(true)
        if (!isFinishing) {
            show()
        }

        getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(textColor)
        getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(textColor)
        getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(textColor)
    }

    // The black theme takes priority over the dark theme; otherwise the plain background drawable
    // is tinted with the configured background color.
    val bgDrawable = when {
        CollectionUtil.isBlackTheme(this) -> resources.getDrawable(R.drawable.black_dialog_background, theme)
        getConfig().isDarkTheme -> resources.getDrawable(R.drawable.dialog_you_background, theme)
        else -> resources.getColoredDrawable(R.drawable.dialog_bg, getConfig().backgroundColor)
    }

    dialog.window?.setBackgroundDrawable(bgDrawable)
    if (callback != null) {
        callback(dialog)
    }
}

/**
 * A dark theme selects the Material builder, which sends showThemedDialog down its Material
 * branch.
 */
fun Activity.createAlertDialogBuilder(): AlertDialog.Builder =
    if (getConfig().isDarkTheme) {
        MaterialAlertDialogBuilder(this) as AlertDialog.Builder
    } else {
        AlertDialog.Builder(this)
    }

/**
 * A transform, if given, handles every value, including null. Without one, null and CharSequence
 * go through append(CharSequence), which writes null as the text "null", and a Char is appended as
 * one character.
 */
@Throws(IOException::class)
fun appendValue(stringBuilder: java.lang.StringBuilder, value: Any?, transform: ((Any?) -> CharSequence)?) {
    if (transform != null) {
        stringBuilder.append(transform(value))
    } else if (value == null || value is CharSequence) {
        stringBuilder.append(value as CharSequence?)
    } else if (value is Char) {
        stringBuilder.append(value)
    } else {
        stringBuilder.append(value.toString())
    }
}

fun Activity.hideKeyboard() {
    // Runs at once on the main thread; from any other thread it posts the work to the main looper.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        hideKeyboardNow()
    } else {
        Handler(Looper.getMainLooper()).post { hideKeyboardNow() }
    }
}

fun Activity.hideKeyboardNow() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // When nothing has focus, the window token of a new View is passed instead.
    inputMethodManager.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
    // Also sets the window's soft input mode to always hidden, not just dismissing the keyboard
    // currently shown.
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    currentFocus?.clearFocus()
}

/**
 * Returns null in two ways with different toasts: an exception shows a toast for that exception,
 * while a null result shows a generic error. A null applicationId throws at !! and so takes the
 * exception path.
 */
fun Activity.getSafeUri(path: String, applicationId: String?): Uri? {
    return try {
        with(AndroidUtils) { resolveContentUri(path, applicationId!!) }
    } catch (e: Exception) {
        with(AndroidUtils) { showExceptionToast(e) }
        return null
    } ?: run {
        with(AndroidUtils) { showToastResId(R.string.unknown_error_occurred, Toast.LENGTH_SHORT) }
        null
    }
}

/**
 * A path counts as external only when it is under none of the internal, SD card and OTG roots. The
 * internal root comes from preferences, and the computed fallback is used only when the key is
 * absent. If the stored value is empty, every path starts with it and the result is false.
 */
fun Context.isExternalPath(path: String): Boolean {
    val storageConfig = getConfig()
    val prefs = storageConfig.prefs
    val internalPath = prefs.getString(
        "internal_storage_path",
        if (prefs.contains("internal_storage_path")) "" else with(AndroidUtils) { storageConfig.context.getInternalStoragePath() }
    )!!
    return !path.startsWith(internalPath) &&
        !isSdCardPath(path) && !StorageHelper.isOtgPath(this, path)
}

/**
 * The English locale keeps case mapping independent of the device locale, for example the Turkish
 * dotted and dotless i. null becomes "".
 */
fun String?.toLowerCaseSafe(): String = this?.lowercase(Locale.ENGLISH) ?: ""

/**
 * Alternates characters from the receiver and extension, starting with the receiver, which must be
 * the same length or exactly one longer. Example: "ace".interleave("bd") gives "abcde", while
 * "ab".interleave("abc") throws.
 */
fun String.interleave(extension: String): String {
    val expectedDiff = length - extension.length
    if(expectedDiff < 0 || expectedDiff > 1)
        throw IllegalArgumentException("Invalid input received")

    return buildString(capacity = length + extension.length) {
        for(i in indices) {
            append(this@interleave[i])
            if(extension.length > i) {
                append(extension[i])
            }
        }
    }
}

/**
 * Lowercases, then trims every character at or below the space character, control characters
 * included; null gives "".
 */
fun String?.normalizeString() = this.toLowerCaseSafe().trim { it <= ' ' }
fun ViewGroup.onGlobalLayout(callback: () -> Unit) {
    // The safe call registers nothing when viewTreeObserver is null.
    viewTreeObserver?.addOnGlobalLayoutListener(GlobalLayoutListener(this, callback))
}

@OptIn(io.ktor.utils.io.InternalAPI::class)
internal suspend fun ProviderResult.readResponseBytes(): ResponseBytes {
    // Reads the whole raw body into memory, then wraps the bytes with the original client, request
    // and response.
    val body = response.rawContent
    val bytes = body.readRemaining().readBytes()

    return ResponseBytes(client, request, response, bytes)
}

/**
 * Walks the tree depth-first without recursion, calling head on entering each node and tail on
 * leaving it, where level is the depth below root.
 */
fun traverseTree( visitor: IntroProgressViewHolder,root: Element) {
    var element: Element? = root
    var level=0
    while (element != null) {
        // The parent is captured before head so that a node detached by the visitor can be noticed
        // afterwards.
        val expand = element.parentNode()
        visitor.head(element, level)
        // the visitor may have replaced the node; continue from the one now at its index
        if (expand != null && element.parentNode() == null) {
            val index = element.siblingIndex()
            element = expand.childNode(index)
        }
        // Descends into the first child and increases the depth.
        if (element.childNodeSize() > 0) {
            element = element.childNode(0)
            level++
        } else {
            // Climbs while the current node is a last child, closing each one on the way up; level
            // > 0 stops the climb at root.
            while (element!!.nextSibling() == null && level > 0) {
                visitor.tail(element, level)
                element = element.parentNode()
                level--
            }
            visitor.tail(element, level)
            // Stops after closing root, so siblings of root are never visited.
            if (element === root) break
            element= element.nextSibling()
        }
    }
}
