package app.reflect

import java.lang.reflect.Method

/**
 * Caches the Throwable.addSuppressed(Throwable) method, looked up reflectively.
 */
object SuppressedMethod {

    /**
     * Throwable.addSuppressed(Throwable) method, or null if it is not available.
     */
    @JvmField
    val addSuppressedMethod: Method?

    init {
        val methods = Throwable::class.java.methods
        // Matches on name and a single Throwable parameter, so overloads with other parameters are
        // skipped; stays null if none exists.
        addSuppressedMethod = methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }
        // getSuppressed is looked up as well, but the result is not kept
        methods.firstOrNull { it.name == "getSuppressed" }
    }
}
