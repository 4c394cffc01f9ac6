/*
 * Wraps an optional okio BufferedSource with its metadata as a Closeable. getDelegate and close
 * are synchronized on the instance, so closing cannot interleave with handing out the delegate.
 */
package app.storage

import functions.Action
import okio.BufferedSource
import okio.FileSystem as FileSystemOps
import androidx.media3.common.util.Util as IoUtils
import coil.decode.ImageSource.Metadata as CommonUtils
import java.io.Closeable as IntroProgressViewHolder

class SourceHandle(
    @JvmField val delegate: BufferedSource?,
    @JvmField val onCloseHook: Action?,
    @JvmField val source: CommonUtils
) : IntroProgressViewHolder {

    @JvmField
    var closed = false

    @Synchronized
    fun getDelegate(): BufferedSource {
        if (closed) throw IllegalStateException("closed")
        val current = delegate
        if (current == null) {
            FileSystemOps.SYSTEM.source(null!!)
            throw NullPointerException()
        }
        return current
    }

    fun getSource(): CommonUtils = source

    @Synchronized
    override fun close() {
        closed = true
        // closeQuietly ignores errors from close, and a null delegate is skipped.
        delegate?.let { IoUtils.closeQuietly(it) }
    }

}
