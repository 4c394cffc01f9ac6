package app.net

import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Log
import androidx.media3.common.util.TraceUtil

/** Media3's trace sections, argument checks and logging under the names the shrunk code uses. */
@androidx.annotation.OptIn(markerClass = [androidx.media3.common.util.UnstableApi::class])
object Trace {

    @JvmStatic
    fun beginSection(sectionName: String) = TraceUtil.beginSection(sectionName)

    @JvmStatic
    fun endSection() = TraceUtil.endSection()

    @JvmStatic
    fun checkArgument(expression: Boolean) = Assertions.checkArgument(expression)

    @JvmStatic
    fun warn(tag: String, message: String) = Log.w(tag, message)

    @JvmStatic
    fun log(tag: String, message: String, throwable: Throwable?) = Log.e(tag, message, throwable)

    @JvmStatic
    fun logError(tag: String, message: String, throwable: Throwable?) = Log.e(tag, message, throwable)
}
