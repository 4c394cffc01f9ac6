/*
 * Dispatches a two-argument call to one of seventeen unrelated bodies chosen by `kind`, with
 * `target` acting as the captured receiver for that body. Each branch casts `target`, `p1` and
 * `p2` to the types it expects, so a `kind` paired with the wrong receiver or arguments throws at
 * the first failing cast. Most branches are callbacks returning Unit. Kinds 11 and 12 return a
 * match position and length or null, kind 16 returns an updated counter, and the fallback returns
 * a retry delay in milliseconds. The only state is the two constructor values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.functions

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify

import androidx.compose.ui.geometry.Offset

import com.google.ads.mediation.moloco.MolocoInterstitialAd
import com.google.ads.mediation.moloco.MolocoNativeAd
import com.google.ads.mediation.moloco.MolocoRewardedAd
import com.inmobi.media.Z5
import com.inmobi.media.cb_2
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.NativeAd
import com.moloco.sdk.publisher.RewardedInterstitialAd
import com.utils.antivirustoolkit.ui.about.LicenseSdkFragment

import app.locale.ThirdPartyLicense

import java.io.File

/**
 * `kind` is fixed at construction and selects the same branch on every call; any value above 16,
 * and any negative value, reaches the retry-delay branch.
 */
class SwitchFunction(val target: Any?, val kind: Int) : Function2<Any?, Any?, Any?>, ee.g_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                (target as io.ktor.http.URLBuilder).encodedParameters.appendAll(p1 as String, p2 as List<String>)
                Unit
            }
            // Kinds 1 to 3 pass the receiver and both nullable arguments straight through and
            // return whatever the helper returns.
            1 -> MolocoInterstitialAd.a(target as MolocoInterstitialAd, p1 as InterstitialAd?, p2 as MolocoAdError.AdCreateError?)
            2 -> MolocoNativeAd.b(target as MolocoNativeAd, p1 as NativeAd?, p2 as MolocoAdError.AdCreateError?)
            3 -> MolocoRewardedAd.a(target as MolocoRewardedAd, p1 as RewardedInterstitialAd?, p2 as MolocoAdError.AdCreateError?)
            4 -> {
                // Kinds 4 and 5 differ only in the log tag; `p2` is ignored and the message uses
                // the retry count and request URL from the event.
                MolocoLogger.info("ChunkedMediaDownloader", "Retry attempt #${(p1 as io.ktor.client.plugins.HttpRetryEventData).retryCount} " +
                        "for ${p1.request.url}")
                Unit
            }
            5 -> {
                MolocoLogger.info("LegacyMediaDownloader", "Retry attempt #${(p1 as io.ktor.client.plugins.HttpRetryEventData).retryCount} " +
                        "for ${p1.request.url}")
                Unit
            }
            6 -> {
                ((target as kotlinx.coroutines.channels.ProducerScope<*>) as kotlinx.coroutines.channels.SendChannel<Any?>).trySend(
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.e(
                        p1 as File,
                        p2 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.f
                    )
                )
                Unit
            }
            7 -> {
                val renderer = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g_2
                val position = p1 as Offset
                // Pixel coordinates are truncated, then converted to dp
                val x = position.x.toInt() / Resources.getSystem().displayMetrics.density
                val y = position.y.toInt() / Resources.getSystem().displayMetrics.density
                // Each call overwrites the previously stored position; `p2` is not used.
                renderer.i = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(x, y)
                Unit
            }
            8 -> {
                val renderer = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f
                val button = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d
                val buttonType = p2 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c_2
                // The button is handed over first, and only then is its type removed from the same
                // object's collection.
                renderer.v.j.a(button)
                renderer.v.j.a.remove(buttonType)
                Unit
            }
            9 -> {
                (target as io.ktor.util.StringValuesBuilderImpl).appendAll(p1 as String, p2 as List<String>)
                Unit
            }
            10 -> {
                val fragment = target as LicenseSdkFragment
                val license = p1 as ThirdPartyLicense
                val url = p2 as Boolean
                // When `p2` is true, licenseContent is treated as a URI and opened with
                // ACTION_VIEW; startActivity throws ActivityNotFoundException if nothing handles
                // it.
                if (url) {
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(license.licenseContent)))
                } else {
                    // requireContext throws IllegalStateException if the fragment is not attached.
                    val context = fragment.requireContext()
                    val title = license.libraryName
                    val content = license.licenseContent
                    val spannable = SpannableString(content)
                    // Linkify first adds a URLSpan for each web URL; the loop then overlays a
                    // colour span on exactly the same range. Text without URLs is shown
                    // uncoloured.
                    Linkify.addLinks(spannable, Linkify.WEB_URLS)
                    spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { urlSpan: URLSpan ->
                        val start = spannable.getSpanStart(urlSpan)
                        val end = spannable.getSpanEnd(urlSpan)
                        spannable.setSpan(
                            android.text.style.ForegroundColorSpan(android.graphics.Color.parseColor("#1E88E5")),
                            start,
                            end,
                            android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    val textView = android.widget.TextView(context).apply {
                        text = spannable
                        // Padding is in raw pixels, while textSize uses sp.
                        setPadding(32, 24, 32, 0)
                        setTextIsSelectable(true)
                        // LinkMovementMethod makes the URLSpans tappable alongside text selection.
                        movementMethod = android.text.method.LinkMovementMethod.getInstance()
                        textSize = 14f
                        setTextColor(androidx.core.content.ContextCompat.getColor(context, com.utils.antivirustoolkit.R.color.colorTextDark))
                    }
                    // The ScrollView lets long license texts scroll inside the dialog.
                    val scrollView = android.widget.ScrollView(context).apply { addView(textView) }
                    // The wrapper applies the dialog theme regardless of the fragment's own theme.
                    val themedContext = android.view.ContextThemeWrapper(context, com.utils.antivirustoolkit.R.style.Theme_Material3_Light_Dialog)
                    androidx.appcompat.app.AlertDialog.Builder(themedContext)
                        .setTitle(title)
                        .setView(scrollView)
                        .setPositiveButton("Close", null)
                        .show()
                }
                Unit
            }
            11 -> {
                val chars = target as CharArray
                val input = p1 as CharSequence
                val start = p2 as Int
                val index = input.indexOfAny(chars, start, false)
                // Each match is a single character, so the length is always 1: chars [',', ';'] on
                // "ab;c" from 0 gives (2, 1); no match, or a start past the end, gives null.
                if (index >= 0) Pair(index, 1) else null
            }
            12 -> {
                val list = target as List<String>
                val input = p1 as CharSequence
                val start = p2 as Int
                // Finds the first delimiter occurrence at or after start
                val match: Pair<Int, String>? = if (list.size == 1) {
                    val delimiter = list.single()
                    val index = input.indexOf(delimiter, start)
                    if (index >= 0) Pair(index, delimiter) else null
                } else {
                    var found: Pair<Int, String>? = null
                    // The range includes input.length, where only an empty delimiter can match.
                    val indices = start.coerceAtLeast(0)..input.length
                    if (input is String) {
                        for (index in indices) {
                            // At each index the list order decides, so ["a", "ab"] on "ab" matches
                            // "a" at 0. The String and non-String loops run the same scan.
                            val candidate = list.firstOrNull { it.regionMatches(0, input, index, it.length, false) }
                            if (candidate != null) {
                                found = Pair(index, candidate)
                                break
                            }
                        }
                    } else {
                        for (index in indices) {
                            val candidate = list.firstOrNull { it.regionMatches(0, input, index, it.length, false) }
                            if (candidate != null) {
                                found = Pair(index, candidate)
                                break
                            }
                        }
                    }
                    found
                }
                // Returns the index and the delimiter length: [", ", ";"] on "x;y, z" from 0 gives
                // (1, 1).
                if (match != null) Pair(match.first, match.second.length) else null
            }
            // Kinds 13 and 14 pass the name and map through unchanged.
            13 -> Z5.a(target as Z5, p1 as String, p2 as Map<String, Any?>)
            14 -> cb_2.a(target as cb_2, p1 as String, p2 as Map<String, Any?>)
            15 -> {
                val headerSetter = target as com.moloco.sdk.internal.k_2
                val headerName = p1 as String
                val headerValues = p2 as List<String>
                // Content-Length and Content-Type are skipped entirely.
                if (headerName != "Content-Length" && headerName != "Content-Type") {
                    if (DATE_HEADERS.contains(headerName)) {
                        // Names in DATE_HEADERS get one call per value, and none for an empty
                        // list.
                        headerValues.forEach { headerValue -> headerSetter.invoke(headerName, headerValue) }
                    }
                    else {
                        // Other headers are joined into a single call: Accept ["a", "b"] gives
                        // "a,b", Cookie ["x=1", "y=2"] gives "x=1; y=2", and an empty list gives
                        // "".
                        val separator = if (headerName == "Cookie") "; " else ","
                        headerSetter.invoke(headerName, headerValues.joinToString(separator))
                    }
                }
                Unit
            }
            16 -> {
                val collector = target as kotlinx.coroutines.flow.internal.SafeCollector<*>
                // Acts as one fold step over the current context's elements: `p1` is the running
                // count and `p2` the element, which is compared with the collector's stored
                // context.
                var count = p1 as Int
                val currentContext = p2 as kotlin.coroutines.CoroutineContext.Element
                val key = currentContext.key
                val previousContext = collector.collectContext.get(key)
                // For the Job key, the emitting job is found by walking up from the current job.
                if (key === kotlinx.coroutines.Job) {
                    val expectedParent = previousContext as kotlinx.coroutines.Job?
                    var actualParent: kotlinx.coroutines.Job? = null
                    var element = currentContext as kotlinx.coroutines.Job?
                    // Skips scope coroutines to reach the job that actually emits
                    while (element != null) {
                        // The walk stops at the expected parent or at the first job that is not a
                        // ScopeCoroutine; a missing parent handle ends it with null.
                        if (element === expectedParent || element !is kotlinx.coroutines.internal.ScopeCoroutine<*>) {
                            actualParent = element
                            break
                        }
                        val parentHandle = (element as kotlinx.coroutines.JobSupport).parentHandle as kotlinx.coroutines.ChildHandle?
                        element = parentHandle?.parent
                    }
                    // error throws IllegalStateException when the emission comes from a job other
                    // than the collector's.
                    if (actualParent !== expectedParent) error("Flow invariant is violated:\n" + "\t\tEmission from another coroutine is detected.\n" + "\t\tChild of $actualParent, expected child of $expectedParent.\n" + "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" + "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    // The count is only incremented when the stored context held a Job.
                    if (expectedParent != null) count++
                } else if (currentContext !== previousContext) {
                    // A non-Job element that is not the identical instance sets Int.MIN_VALUE, and
                    // later increments of at most one per element keep the count far below any
                    // valid size.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }
            else -> {
                val delayBlock = target as Function2<Any?, Any?, Any?>
                val context = p1 as io.ktor.client.plugins.HttpRetryDelayContext
                val retryCount = p2 as Int
                // Retry-After is given in seconds
                val parsedHeaderValue = context.response?.headers?.get("Retry-After")?.toLongOrNull()?.times(1000)
                val orElse = parsedHeaderValue ?: 0L
                // The larger value wins: Retry-After "5" becomes 5000 ms, beating a 2000 ms block
                // delay, while a 0 fallback leaves the block's value.
                maxOf((delayBlock.invoke(context, retryCount) as Number).toLong(), orElse)
            }
        }
    }
}
