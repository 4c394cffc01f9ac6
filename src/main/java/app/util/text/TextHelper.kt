/*
 * Gathers small stateless helpers: accent stripping, string and StringBuilder assembly from mixed
 * values, plain arithmetic, and two Compose helpers that store a value as the composer's
 * remembered value. The suppressed INVISIBLE_MEMBER and INVISIBLE_REFERENCE checks let this file
 * reach internal Compose declarations such as CompositionScopedCoroutineScopeCanceller. The
 * helpers that take a StringBuilder append into the caller's builder and return its whole text, so
 * any earlier contents stay in the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util.text

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import functions.BiCallback
import functions.ValueCallback
import kotlinx.coroutines.CoroutineScope

object TextHelper {
    /** The text with its accents removed, so "é" compares as "e". */
    @JvmStatic
    fun normalize(text: String): String =
        java.text.Normalizer.normalize(text, java.text.Normalizer.Form.NFD).replace(Regex("\\p{InCombiningDiacriticalMarks}+"), "")

    fun invokeWithSum(
        first: Int,
        second: Int,
        callback: ValueCallback,
    ) {
        // Int addition wraps on overflow, so Int.MAX_VALUE plus 1 passes Int.MIN_VALUE to the
        // callback.
        val sum = first + second
        callback(sum)
    }

    /**
     * Example: radians π/2, scale 2 and offset 1 give 1·2+1 = 3.
     */
    fun sinScaleOffset(
        radians: Double,
        scale: Double,
        offset: Double,
    ): Double = Math.sin(radians) * scale + offset

    /**
     * The sum wraps on Int overflow, as in invokeWithSum.
     */
    fun sumFour(
        first: Int,
        second: Int,
        third: Int,
        fourth: Int,
    ): Int = first + second + third + fourth

    /**
     * For "abc" with base 2 and extra 5 the result is 3+2+5 = 10.
     */
    fun lengthPlusInts(
        base: Int,
        extra: Int,
        text: String,
    ): Int = text.length + base + extra

    fun appendCheckedSequence(
        text: CharSequence,
        textName: String,
        mapper: ValueCallback,
        mapperName: String,
        prefix: CharSequence,
    ): StringBuilder = StringBuilder().append(prefix)

    fun rememberAndApply(
        value: Int,
        composer: Composer,
        applyValue: Int,
        block: BiCallback,
    ) {
        // The value is stored as the remembered value before composer.apply runs the block with
        // applyValue.
        composer.updateRememberedValue(value)
        composer.apply(applyValue, block as Any?.(Int) -> Unit)
    }

    fun appendPair(
        prefix: String,
        value: String,
    ): StringBuilder = StringBuilder(prefix).append(value)

    /**
     * ("#", 7, "!") gives "#7!".
     */
    fun formatIntWith(
        value: Int,
        prefix: String,
        suffix: String,
    ): String = "$prefix$value$suffix"

    fun concatThree(
        first: String,
        second: String,
        third: String,
    ): String = first + second + third

    fun buildStringBuilder(
        prefix: String,
        value: String,
        suffix: String,
    ): StringBuilder = StringBuilder(prefix).append(value).append(suffix)

    /**
     * The number is appended after prefix: ("n=", 4) gives "n=4".
     */
    fun concatIntSuffix(
        value: Int,
        prefix: String,
    ): String = prefix + value

    /**
     * The float is turned into text by Kotlin string concatenation, so "x" with 1.5f gives "x1.5".
     */
    fun appendFloat(
        prefix: String,
        value: Float,
    ): String = prefix + value

    /**
     * (1, 2, "[", ",", "]") gives "[1,2]".
     */
    fun buildBuilderMixed(
        first: Int,
        second: Int,
        prefix: String,
        infix: String,
        suffix: String,
    ): StringBuilder = StringBuilder("$prefix$first$infix$second$suffix")

    /**
     * (5, 1, 2, 3) computes (5−1)·2+3 = 11; offset is subtracted before scaling and addend is
     * added after.
     */
    fun scaleOffsetFloat(
        value: Float,
        offset: Float,
        scale: Float,
        addend: Float,
    ): Float = (value - offset) * scale + addend

    /**
     * Produces the same text as buildBuilderMixed, returned as a String.
     */
    fun joinWithInts(
        first: Int,
        second: Int,
        prefix: String,
        infix: String,
        suffix: String,
    ): String = "${prefix}$first$infix$second$suffix"

    fun buildBuilderIntStrings(
        value: Int,
        prefix: String,
        suffix: String,
    ): StringBuilder = StringBuilder(prefix).append(value).append(suffix)

    fun appendCheckedComposable(
        text: CharSequence,
        textName: String,
        mapper: BiCallback,
        mapperName: String,
        prefix: CharSequence,
    ): StringBuilder = StringBuilder().append(prefix)

    /**
     * Mutates the caller's builder: afterwards it ends with value and suffix, and the returned
     * string is everything it holds, including earlier text.
     */
    fun appendLongThenString(
        value: Long,
        suffix: String,
        builder: StringBuilder,
    ): String {
        builder.append(value).append(suffix)
        return builder.toString()
    }

    internal fun rememberCoroutineScopeCanceller(
        scope: CoroutineScope,
        composer: Composer,
    ): CompositionScopedCoroutineScopeCanceller {
        // The canceller built from scope is both stored as the composer's remembered value and
        // returned, so the caller holds the same instance the composer keeps.
        val canceller = CompositionScopedCoroutineScopeCanceller(scope)
        composer.updateRememberedValue(canceller)
        return canceller
    }

    fun appendCheckedSequences(
        text: CharSequence,
        textName: String,
        other: CharSequence,
        otherName: String,
        prefix: CharSequence,
    ): StringBuilder = StringBuilder().append(prefix)

    /**
     * Counts from the end starting at 1: for [a, b, c], index 1 returns c and index 3 returns a.
     */
    fun <T> getFromEnd(index: Int, list: List<T>): T = list[list.size - index]

    /**
     * Appends to the caller's builder and returns all of its text.
     */
    fun appendCharAndGet(
        value: Char,
        unused: String,
        builder: StringBuilder,
    ): String = builder.apply { append(value) }.toString()

    /**
     * ("v", 1, ".", 2, 'b') gives "v1.2b".
     */
    fun buildMixed(
        prefix: String,
        first: Int,
        infix: String,
        second: Int,
        suffix: Char,
    ): String = StringBuilder(prefix).append(first).append(infix).append(second).append(suffix).toString()

    fun appendLong(
        prefix: String,
        value: Long,
    ): String = StringBuilder(prefix).append(value).toString()

    /**
     * The Uri is appended through its string form.
     */
    fun appendUri(
        prefix: String,
        value: Uri,
    ): String = StringBuilder(prefix).append(value).toString()

    /**
     * Like appendIntChar, appendLongChar and appendBooleanChar, this mutates the given builder;
     * starting from an empty builder, 1.5f and ';' give "1.5;".
     */
    fun appendFloatChar(
        builder: StringBuilder,
        value: Float,
        suffix: Char,
    ): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    fun appendIntChar(
        builder: StringBuilder,
        value: Int,
        suffix: Char,
    ): String {
        builder.append(value).append(suffix)
        return builder.toString()
    }

    fun appendLongChar(
        builder: StringBuilder,
        value: Long,
        suffix: Char,
    ): String {
        builder.append(value).append(suffix)
        return builder.toString()
    }

    fun appendBooleanChar(
        builder: StringBuilder,
        value: Boolean,
        suffix: Char,
    ): String {
        // Booleans are appended as "true" or "false".
        builder.append(value).append(suffix)
        return builder.toString()
    }

    /**
     * buildString starts a fresh builder, so unlike the builder-taking helpers nothing from
     * earlier calls carries over.
     */
    fun concatTwo(
        prefix: String,
        value: String,
    ): String = buildString {
        append(prefix)
        append(value)
    }
}
