/*
 * Gathers unrelated helpers as static members of the companion of an abstract base class, whose
 * only state is the kind value that switches how hashCode and toString behave. The helpers are
 * independent of each other and need no call order: error-code mapping, lifecycle and
 * IO-dispatcher launching, HTTP header and URL building, HKDF key derivation, recursive delete and
 * size counting, coroutine-context element arithmetic, buffer reading and drawable loading. The
 * only shared mutable state is the volatile useAppCompatDrawable flag. The file-level suppression
 * lets the code reach members marked internal in other modules, such as SetBuilder and the
 * kotlinx-io buffer head.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.common

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Patterns
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.takeFrom
import io.ktor.util.appendAll
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.MediationInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d
import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.Collections
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okio.FileSystem
import okio.Path

/**
 * Base class holding common helper functions.
 */
abstract class CommonUtils(@JvmField val kind: Int) {

    /**
     * For kind 9 the hash comes from the simple class name, so every kind-9 instance of the same
     * class hashes alike; other kinds keep identity hashing.
     */
    override fun hashCode(): Int = when (kind) {
        9 -> toString().hashCode()
        else -> super.hashCode()
    }

    /**
     * simpleName is null for anonymous classes, so the !! throws there when kind is 9.
     */
    override fun toString(): String = when (kind) {
        9 -> this::class.simpleName!!
        else -> super.toString()
    }

    companion object {

        /**
         * NONE, UNSET and DEFAULT all hold 0, so a value alone cannot tell them apart.
         */
        const val NONE = 0

        const val UNSET = 0

        const val DEFAULT = 0

        /**
         * Shared across threads; once it is switched off after a NoClassDefFoundError, every later
         * getDrawableSafe call skips the AppCompat path for the rest of the process.
         */
        @JvmField
        @Volatile
        var useAppCompatDrawable = true

        /**
         * Returns an appropriate error based on the input error. Specifically for banner placements.
         */
        @JvmStatic
        fun d.toBannerError(): d = when (this) {
            // Fullscreen codes fold into their banner client counterparts, and codes already in
            // banner form return unchanged, so applying the mapping twice gives the same result.
            d.MRAID_BANNER_WEBVIEW_UNRECOVERABLE_ERROR -> d.MRAID_BANNER_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR
            d.MRAID_BANNER_WEBVIEW_RENDER_PROCESS_GONE_ERROR -> d.MRAID_BANNER_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR
            d.MRAID_BANNER_WEBVIEW_LOAD_WITH_BASE_URL_ERROR -> d.MRAID_BANNER_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR
            d.MRAID_BANNER_WEBVIEW_UNKNOWN_ERROR -> d.MRAID_BANNER_WEBVIEW_PAGE_DIDNT_LOAD_ERROR
            d.MRAID_WEBVIEW_TIMEOUT_ERROR -> d.MRAID_WEBVIEW_INTERNAL_TIMEOUT_ERROR
            d.MRAID_FULLSCREEN_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR -> d.MRAID_BANNER_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR
            d.MRAID_FULLSCREEN_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR -> d.MRAID_BANNER_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR
            d.MRAID_FULLSCREEN_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR -> d.MRAID_BANNER_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR
            d.MRAID_FULLSCREEN_WEBVIEW_PAGE_DIDNT_LOAD_ERROR -> d.MRAID_BANNER_WEBVIEW_PAGE_DIDNT_LOAD_ERROR
            d.MRAID_WEBVIEW_INTERNAL_TIMEOUT_ERROR,
            d.MRAID_BANNER_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR,
            d.MRAID_BANNER_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR,
            d.MRAID_BANNER_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR,
            d.MRAID_BANNER_WEBVIEW_PAGE_DIDNT_LOAD_ERROR,
            -> this
        }

        /**
         * Returns an appropriate error based on the input error. Specifically for fullscreen placements.
         */
        @JvmStatic
        fun d.toFullscreenError(): d = when (this) {
            // Mirrors toBannerError: plain banner codes and banner client codes both map to the
            // fullscreen client form, while fullscreen codes and the internal timeout come back
            // unchanged.
            d.MRAID_BANNER_WEBVIEW_UNRECOVERABLE_ERROR -> d.MRAID_FULLSCREEN_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR
            d.MRAID_BANNER_WEBVIEW_RENDER_PROCESS_GONE_ERROR -> d.MRAID_FULLSCREEN_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR
            d.MRAID_BANNER_WEBVIEW_LOAD_WITH_BASE_URL_ERROR -> d.MRAID_FULLSCREEN_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR
            d.MRAID_BANNER_WEBVIEW_UNKNOWN_ERROR -> d.MRAID_FULLSCREEN_WEBVIEW_PAGE_DIDNT_LOAD_ERROR
            d.MRAID_WEBVIEW_TIMEOUT_ERROR -> d.MRAID_WEBVIEW_INTERNAL_TIMEOUT_ERROR
            d.MRAID_FULLSCREEN_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR,
            d.MRAID_FULLSCREEN_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR,
            d.MRAID_FULLSCREEN_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR,
            d.MRAID_FULLSCREEN_WEBVIEW_PAGE_DIDNT_LOAD_ERROR,
            d.MRAID_WEBVIEW_INTERNAL_TIMEOUT_ERROR,
            -> this
            d.MRAID_BANNER_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR -> d.MRAID_FULLSCREEN_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR
            d.MRAID_BANNER_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR -> d.MRAID_FULLSCREEN_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR
            d.MRAID_BANNER_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR -> d.MRAID_FULLSCREEN_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR
            d.MRAID_BANNER_WEBVIEW_PAGE_DIDNT_LOAD_ERROR -> d.MRAID_FULLSCREEN_WEBVIEW_PAGE_DIDNT_LOAD_ERROR
        }

        /**
         * Launches the given block in the lifecycle scope of this owner.
         */
        @JvmStatic
        fun LifecycleOwner.launchInLifecycle(
            block: () -> Unit,
        ) {
            // repeatOnLifecycle runs block again each time the owner reaches RESUMED, so it may
            // run many times; the launched coroutine ends when the lifecycle is destroyed.
            lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.RESUMED) { block() } }
        }

        /**
         * Runs the decoding for the given path on the IO dispatcher.
         * Returns false when any exception occurs.
         */
        @JvmStatic
        suspend fun qb.e.decodeSuspend(
            filePath: String,
        ): Boolean = try {
            // Any exception, whether from decode or from switching dispatchers, becomes false, so
            // callers cannot tell a failure from a plain false result.
            withContext(Dispatchers.IO) { decode(filePath) }
        } catch (e: Exception) {
            false
        }

        /**
         * Runs the saving of the given data with the given media type on the IO dispatcher.
         * Returns false when any exception occurs.
         */
        @JvmStatic
        suspend fun qb.e.saveSuspend(
            filePath: String,
            data: ByteArray,
            mediaType: cc.f,
            fileName: String,
        ): Boolean = try {
            // The arguments are passed on in a different order from this method's signature:
            // fileName comes before data.
            withContext(Dispatchers.IO) { save(filePath, fileName, data, mediaType) }
        } catch (e: Exception) {
            false
        }

        /**
         * Sets the user agent for the Moloco SDK.
         */
        @JvmStatic
        fun HttpRequestBuilder.setUserAgent(mediationInfo: MediationInfo?) {
            // RELEASE is checked for null before use, so the Android part is only added when a
            // value is present.
            val androidVersion = Build.VERSION.RELEASE
            val builder = StringBuilder().apply {
                // Each part ends in a semicolon, for example "…;Mediator/Name;Android/Release;"
                // when mediation info is given.
                append("MolocoSDK/4.6.0;")
                mediationInfo?.let {
                    append("Mediator/${it.name};")
                }
                androidVersion?.let {
                    append("Android/$it;")
                }
            }
            header("X-Moloco-User-Agent", builder.toString())
        }

        /**
         * Returns whether the given string is a valid URL based on pattern matching.
         */
        @JvmStatic
        fun String.isValidUrl(): Boolean {
            // An invalid URL is logged on every call; the result is only the pattern match against
            // the whole string.
            val isValid = Patterns.WEB_URL.matcher(this).matches()
            if (!isValid) MolocoLogger.error("HttpRequestClient", "URL is invalid. $this")
            return isValid
        }

        /**
         * Copies all URL parts of the given [url] builder into this one.
         */
        @JvmStatic
        fun URLBuilder.setUrl(url: URLBuilder) {
            // Overwrites every part of this builder with the parts of url.
            this.protocolOrNull = url.protocolOrNull
            host = url.host
            port = url.port
            encodedPathSegments = url.encodedPathSegments
            encodedUser = url.encodedUser
            encodedPassword = url.encodedPassword
            // The parameters go into a new builder, so later changes to one builder's parameters
            // do not reach the other.
            val parameters = ParametersBuilder()
            parameters.appendAll(url.encodedParameters)
            encodedParameters = parameters
            encodedFragment = url.encodedFragment
            trailingQuery = url.trailingQuery
        }

        /**
         * Parses the URL String and returns the built URL.
         */
        @JvmStatic
        fun parseUrl(urlString: String): Url {
            // takeFrom parses the string into an empty builder, so parts missing from the string
            // keep the builder's defaults.
            val builder = URLBuilder()
            builder.takeFrom(urlString)
            return builder.build()
        }

        /**
         * Finishes the given set builder; an empty result is replaced by the shared empty instance.
         */
        @JvmStatic
        internal fun buildOrEmpty(set: kotlin.collections.builders.SetBuilder<*>): Set<*> {
            // The builder must be finished before its size is read; a non-empty set is returned as
            // the same object, now read-only.
            set.build()
            if (set.size > 0) {
                return set
            }
            return emptySet<Any?>()
        }

        /**
         * Prints the message and the reported exception to standard error.
         */
        @JvmStatic
        fun logError(msg: String, t: Throwable) {
            System.err.println(msg)
            System.err.println("Reported exception:")
            t.printStackTrace()
        }

        /**
         * Prints the message with the SLF4J prefix to standard error.
         */
        @JvmStatic
        fun logInfo(msg: String) {
            System.err.println("SLF4J: $msg")
        }

        @JvmStatic
        fun checkNonNegative(name: String, value: Long) {
            // For example name "count" and value -1 throw IllegalArgumentException with the
            // message "count (-1) must be >= 0".
            require(value >= 0L) { "$name ($value) must be >= 0" }
        }

        /** Closes this resource if it is not null; a failure to close is added as suppressed to the given throwable. */
        @JvmStatic
        fun Closeable?.closeSafely(throwable: Throwable?) {
            // A null receiver does nothing; with no pending throwable, a failure to close
            // propagates to the caller.
            when {
                this == null -> {}
                throwable == null -> close()
                else ->
                    try {
                        close()
                    } catch (closeException: Throwable) {
                        // Keeps the original throwable as the main error instead of letting the
                        // close failure replace it.
                        throwable.addSuppressed(closeException)
                    }
            }
        }

        /**
         * Derives [size] bytes of key material with HKDF using the given MAC algorithm.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun computeHkdf(macAlgorithm: String, ikm: ByteArray, salt: ByteArray, info: ByteArray, size: Int): ByteArray {
            val mac = com.google.crypto.tink.subtle.EngineFactory.MAC.getInstance(macAlgorithm) as Mac
            // The counter is a single byte and starts at 1, so at most 255 blocks can be produced;
            // with a 32-byte MAC the limit is 8160 bytes.
            if (size > mac.macLength * 255) {
                throw GeneralSecurityException("size too large")
            }
            // An empty salt is replaced by a zero key as long as the MAC output, which is the
            // extract step of RFC 5869 HKDF.
            if (salt.isEmpty()) {
                mac.init(SecretKeySpec(ByteArray(mac.macLength), macAlgorithm))
            } else {
                mac.init(SecretKeySpec(salt, macAlgorithm))
            }
            // prk is the pseudorandom key; it then keys the MAC for every expand block.
            val prk = mac.doFinal(ikm)
            val result = ByteArray(size)
            mac.init(SecretKeySpec(prk, macAlgorithm))
            var block = ByteArray(0)
            var counter = 1
            var offset = 0
            while (true) {
                // Each block is the MAC of the previous block, info and the counter byte; the
                // first round uses an empty previous block.
                mac.update(block)
                mac.update(info)
                mac.update(counter.toByte())
                block = mac.doFinal()
                // Full blocks are copied while they fit. For a 32-byte MAC and size 40, block 1 is
                // copied whole (offset 32) and block 2 breaks the loop, leaving 8 bytes for the
                // final copy.
                if (block.size + offset >= size) {
                    break
                }
                System.arraycopy(block, 0, result, offset, block.size)
                offset += block.size
                counter++
            }
            // Copies only the part of the last block still needed; for size 0 this copies nothing.
            System.arraycopy(block, 0, result, offset, size - offset)
            return result
        }

        /**
         * Deletes everything below the given directory; the first failure is rethrown at the end.
         */
        @JvmStatic
        fun deleteContentsRecursively(dir: Path, fileSystem: FileSystem) {
            // A missing directory counts as already empty; dir itself is never deleted, only its
            // contents.
            val children = try {
                fileSystem.list(dir)
            } catch (e: FileNotFoundException) {
                return
            }
            var failure: IOException? = null
            for (child in children) {
                try {
                    // Subdirectories are emptied before deleting them; if emptying one throws,
                    // that subdirectory's own delete is skipped and the error is recorded.
                    if (fileSystem.metadata(child).isDirectory) {
                        deleteContentsRecursively(child, fileSystem)
                    }
                    fileSystem.delete(child)
                } catch (e: IOException) {
                    // Later errors are dropped and the loop goes on, so as much as possible is
                    // deleted before the first error is thrown.
                    if (failure == null) {
                        failure = e
                    }
                }
            }
            if (failure != null) {
                throw failure
            }
        }

        /**
         * Resumes the continuation with the dispatch failure and rethrows it.
         */
        @JvmStatic
        fun resumeWithFailureAndThrow(continuation: Continuation<*>, exception: Throwable) {
            // Unwraps a DispatchException so the continuation and the caller see its cause rather
            // than the wrapper.
            val reportException = if (exception is DispatchException) exception.cause else exception
            continuation.resumeWith(Result.failure(reportException))
            throw reportException
        }

        /**
         * Folds over a single element, so operation runs exactly once with initial and this
         * element.
         */
        @JvmStatic
        fun <R> CoroutineContext.Element.foldElement(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
            operation(initial, this)

        /**
         * A lone element matches only its own key; any other key gives null.
         */
        @JvmStatic
        fun CoroutineContext.Element.getElement(key: CoroutineContext.Key<*>): CoroutineContext.Element? =
            if (this.key == key) this else null

        /**
         * Removing this element's own key leaves an empty context; any other key leaves the
         * element unchanged.
         */
        @JvmStatic
        fun CoroutineContext.Element.minusKeyElement(key: CoroutineContext.Key<*>): CoroutineContext =
            if (this.key == key) EmptyCoroutineContext else this

        /**
         * Returns this element unchanged when context is empty, which skips the fold entirely.
         */
        @JvmStatic
        fun CoroutineContext.Element.plusContext(context: CoroutineContext): CoroutineContext {
            if (context === EmptyCoroutineContext) {
                return this
            }
            // For each element of context, any element with the same key is removed first, so the
            // right-hand side wins; for example, a dispatcher in context replaces this element
            // when they share a key.
            return context.fold<CoroutineContext>(this) { acc, element ->
                val remaining = acc.minusKey(element.key)
                if (remaining === EmptyCoroutineContext) element else remaining + element
            }
        }

        /**
         * Returns the total size in bytes of the files below this directory.
         * Files whose names start with a dot are only counted when [includeHidden] is set.
         */
        @JvmStatic
        fun DocumentFile.calculateSize(includeHidden: Boolean): Long {
            // A missing directory gives 0.
            var total = 0L
            if (exists()) {
                for (file in listFiles()) {
                    // Directories are always descended into, even when their names start with a
                    // dot; the hidden check applies only to files.
                    val size = if (file.isDirectory) {
                        file.calculateSize(includeHidden)
                    } else {
                        // The !! throws when a file has no name.
                        val name = file.name!!
                        if (name.startsWith(".", false) && !includeHidden) {
                            continue
                        }
                        file.length()
                    }
                    total = size + total
                }
            }
            return total
        }

        /**
         * Passes the head segment of the source's buffer to [block] and skips the bytes it consumed.
         */
        @JvmStatic
        @OptIn(kotlinx.io.InternalIoApi::class)
        fun readFromHead(source: kotlinx.io.Source, block: (ByteBuffer) -> Unit) {
            // Works directly on the source's buffer, so only bytes already buffered are seen, and
            // only those of the head segment.
            val buffer = source.buffer
            if (buffer.exhausted()) {
                throw IllegalArgumentException("Buffer is empty")
            }
            val head = buffer.head!!
            val data = head.dataAsByteArray(true)
            val pos = head.pos
            // The wrapped buffer starts at the segment's read position, so position() after block
            // minus pos is the count of bytes block consumed; for example, pos 10 and a position
            // of 25 means 15 bytes read.
            val byteBuffer = ByteBuffer.wrap(data, pos, head.limit - pos)
            block(byteBuffer)
            val readBytes = (byteBuffer as Buffer).position() - pos
            if (readBytes != 0) {
                if (readBytes < 0) {
                    throw IllegalStateException("Returned negative read bytes count")
                }
                // Guards against block moving the position past the segment's readable bytes
                // before the skip.
                if (readBytes > head.size) {
                    throw IllegalStateException("Returned too many bytes")
                }
                // Skipping advances the source past exactly the bytes block read; when none were
                // read, nothing is skipped.
                buffer.skip(readBytes.toLong())
            }
        }

        /**
         * Creates a file object at the given path and name.
         * Deletes a file standing at the path, and creates the path directories if they do not exist.
         */
        @JvmStatic
        fun getOrCreateFile(filePath: String, fileName: String): File =
            File(filePath)
                .apply {
                    // Only the directory path is prepared; the returned File itself is not
                    // created, and the result of mkdirs is ignored.
                    if (this.isFile) delete()
                    if (!exists()) mkdirs()
                }
                .let { File(it, fileName) }

        /**
         * Like [getOrCreateFile], for the temporary file of the given name.
         */
        @JvmStatic
        fun getOrCreateTempFile(filePath: String, fileName: String): File =
            File(filePath)
                .apply {
                    // Same directory handling as getOrCreateFile; the file name gets a ".temp"
                    // suffix, so the temporary file sits next to the final one.
                    if (this.isFile) delete()
                    if (!exists()) mkdirs()
                }
                .let { File(it, fileName + ".temp") }

        /**
         * Returns an immutable one-element set.
         */
        @JvmStatic
        fun <T> T.singletonSet(): Set<T> = Collections.singleton(this)

        /**
         * Returns first when it is non-null, otherwise second, and throws only when both are null.
         */
        @JvmStatic
        fun firstNonNull(first: Any?, second: Any?): Any = first ?: second ?: throw NullPointerException("Both parameters are null")

        /**
         * The receiver is compared with context only in the IllegalStateException case; id is
         * always loaded through context.
         */
        @JvmStatic
        fun Context.getDrawableSafe(context: Context, @DrawableRes id: Int, theme: Resources.Theme?): Drawable? {
            try {
                // When the flag is off, loading goes straight to ResourcesCompat at the end of the
                // method.
                if (useAppCompatDrawable) {
                    return getAppCompatDrawable(context, id, theme)
                }
            } catch (ignore: NoClassDefFoundError) {
                useAppCompatDrawable = false
            } catch (e: IllegalStateException) {
                // When both contexts belong to the same package, the error is rethrown; for a
                // foreign package, the drawable is loaded without AppCompat.
                if (packageName == context.packageName) {
                    throw e
                }

                return ContextCompat.getDrawable(context, id)
            } catch (ignore: Resources.NotFoundException) {
            }

            // A resource that AppCompat cannot find, or a turned-off AppCompat path, ends here; a
            // null theme falls back to the context's own theme.
            return ResourcesCompat.getDrawable(context.resources, id, theme ?: context.theme)
        }

        @JvmStatic
        fun getAppCompatDrawable(context: Context, @DrawableRes id: Int, theme: Resources.Theme?): Drawable? {
            // With a theme, the context is wrapped so the theme is used and its resources'
            // configuration overrides the base configuration; without one, the plain context is
            // used.
            val compatContext = theme?.run {
                ContextThemeWrapper(context, this).apply {
                    applyOverrideConfiguration(this@run.resources.configuration)
                }
            } ?: context

            return AppCompatResources.getDrawable(compatContext, id)
        }
    }
}
