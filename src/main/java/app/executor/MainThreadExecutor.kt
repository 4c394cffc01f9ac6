package app.executor

import android.os.Handler
import android.os.Looper

/** Runs tasks on the main thread: at once when called there, else posted to it. */
object MainThreadExecutor {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun execute(task: () -> Any?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task()
        } else {
            handler.post { task() }
        }
    }
}
