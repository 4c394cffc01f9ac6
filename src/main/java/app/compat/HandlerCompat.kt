/*
 * Creates Handlers bound to a looper, preferring the asynchronous kind. On API 28 and above it
 * calls Handler.createAsync through reflection. Below that it uses the constructor that takes an
 * async flag, and falls back to a plain Handler if that constructor cannot be found.
 */
package app.compat

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object HandlerCompat {
    const val defaultMode: Int = 0

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Loading the object builds a main-looper handler wrapped in DispatcherKey. runCatching turns
     * any failure into null, so initialization does not throw.
     */
    init {
        kotlin
            .runCatching {
                DispatcherKey(createHandler(Looper.getMainLooper()))
            }.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper): Handler =
        when {
            Build.VERSION.SDK_INT >= 28 ->
                Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            // Below SDK 28 the (Looper, Callback, boolean) constructor is looked up through reflection
            else ->
                try {
                    val constructor =
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType,
                        )

                    // Passing true sets the async flag, and the null callback leaves message
                    // handling to the Handler itself.
                    constructor.newInstance(looper, null, true)
                } catch (ignored: NoSuchMethodException) {
                    // Reached only when the constructor is missing. Other reflective errors
                    // propagate to the caller, and during init they are absorbed by runCatching.
                    Handler(looper)
                }
        }
}
