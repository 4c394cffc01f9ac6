package app.continuation

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.job

/** The job helpers of kotlinx.coroutines under their shrunk names. */
object g0_2 {
    /** The job of the context. */
    @JvmStatic
    fun t(context: CoroutineContext): Job = context.job

    /** Calls handler as soon as the job starts cancelling (at once when it already has). */
    @OptIn(InternalCoroutinesApi::class)
    @JvmStatic
    fun w(job: Job, invokeImmediately: Boolean, handler: (Throwable?) -> Unit): DisposableHandle =
        job.invokeOnCompletion(onCancelling = true, invokeImmediately = invokeImmediately, handler = handler)
}
