package app.executor

import android.os.Handler
import android.os.Looper

/** Runs tasks on the main thread (at once when called there, else posted to it) or off it, and answers file-conflict lookups. */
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

    /** Posts [task] to the main thread, even when called there. */
    @JvmStatic
    fun post(task: () -> Any?) {
        handler.post { task() }
    }

    /** Runs [task] on a new thread when called on the main thread, else on the calling one. */
    @JvmStatic
    fun ensureBackgroundThread(task: () -> Any?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Thread { task() }.start()
        } else {
            task()
        }
    }

    /** The resolution chosen for a conflicting [path]: the one given for all paths ("") when it is the only one, else the path's own, else 1 (skip). */
    @JvmStatic
    fun getConflictResolution(resolutions: LinkedHashMap<String, Int>, path: String): Int =
        if (resolutions.size == 1 && resolutions.containsKey("")) resolutions[""]!!
        else resolutions[path] ?: 1
}
