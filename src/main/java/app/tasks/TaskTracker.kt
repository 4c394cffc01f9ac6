package app.tasks

import com.google.android.gms.tasks.TaskCompletionSource

/** Keeps the task sources not yet completed; [lock] guards [pendingSources]. */
class TaskTracker {
    @JvmField
    val lock = Any()

    @JvmField
    val pendingSources: MutableList<TaskCompletionSource<*>> = ArrayList()
}
