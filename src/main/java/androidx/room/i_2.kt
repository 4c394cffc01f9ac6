package androidx.room

import app.storage.SemaphoreGuard
import coil.decode.BitmapFactoryDecoder
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Semaphore

/**
 * Blocking work handed to a coroutine as a plain function; kind 29 decodes a [SemaphoreGuard]'s image source with Coil.
 */
class i_2(@JvmField val receiver: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            else -> {
                val guard = receiver as SemaphoreGuard
                // The guard already holds its permit, so the decoder gets an unlimited lock of its own.
                runBlocking {
                    BitmapFactoryDecoder(guard.owner, guard.appFileStorage, Semaphore(Int.MAX_VALUE), guard.snapshotLoader).decode()
                }
            }
        }
    }
}
