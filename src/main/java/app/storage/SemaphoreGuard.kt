/*
 * Runs one load while holding a permit from a kotlinx Semaphore, so no more loads run at once than
 * the semaphore allows.
 */
package app.storage

import coil.decode.DecodeResult as ProgressCountDownTimer
import coil.decode.ExifOrientationPolicy as Provider2
import coil.decode.ImageSource as IntroProgressViewHolder
import coil.request.Options as Cache
import app.continuation.CoroutineBuilders
import kotlin.coroutines.EmptyCoroutineContext as CoroutineDispatchers
import app.progress.CoroutineTask
import kotlinx.coroutines.sync.Semaphore as Semaphore2

class SemaphoreGuard(
    @JvmField val owner: IntroProgressViewHolder,
    @JvmField val appFileStorage: Cache,
    @JvmField val lock: Semaphore2,
    @JvmField val snapshotLoader: Provider2
) {
    suspend fun acquireAndLoad(): ProgressCountDownTimer {
        // acquire sits outside the try, so a cancelled wait never releases a permit it did not
        // get.
        lock.acquire()
        try {
            val task = androidx.room.i_2(this, 29)
            // EmptyCoroutineContext adds nothing, so the work stays on the caller's dispatcher.
            return CoroutineBuilders.withContext(
                CoroutineDispatchers,
                CoroutineTask(task, null, 26)
            ) as ProgressCountDownTimer
        } finally {
            // The permit is returned even when the load throws or is cancelled.
            lock.release()
        }
    }
}
