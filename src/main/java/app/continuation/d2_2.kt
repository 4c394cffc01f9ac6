package app.continuation

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.DisposableHandle

/**
 * The interrupt state of a thread that runs a blocking block for a coroutine: cancelling the job
 * interrupts the thread until [k] marks the block finished (0 working, 1 finished, 2 interrupting,
 * 3 interrupted).
 */
class d2_2 : (Throwable?) -> Unit {
    @Volatile
    @JvmField
    var state: Int = 0

    private val targetThread: Thread = Thread.currentThread()

    /** The job's completion registration, disposed once the block finishes. */
    @JvmField
    var f: DisposableHandle? = null

    /** Marks the block finished; an interrupt that already reached the thread is cleared. */
    fun k() {
        while (true) {
            when (val current = g.get(this)) {
                0 -> if (g.compareAndSet(this, current, 1)) {
                    f?.dispose()
                    return
                }
                // The canceller is between its two steps; wait for it to finish.
                2 -> {}
                3 -> {
                    Thread.interrupted()
                    return
                }
                else -> l(current)
            }
        }
    }

    override fun invoke(cause: Throwable?) {
        while (true) {
            when (val current = g.get(this)) {
                0 -> if (g.compareAndSet(this, current, 2)) {
                    targetThread.interrupt()
                    g.set(this, 3)
                    return
                }
                1, 2, 3 -> return
                else -> l(current)
            }
        }
    }

    companion object {
        @JvmField
        val g: AtomicIntegerFieldUpdater<d2_2> = AtomicIntegerFieldUpdater.newUpdater(d2_2::class.java, "state")

        @JvmStatic
        fun l(state: Int): Nothing = throw IllegalStateException("Illegal state $state")
    }
}
