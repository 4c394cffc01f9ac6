// Stand-in for the Vungle SDK's service locator: the SDK is not set up here, so it holds no services.
package com.vungle.ads

import android.content.Context

/** Looks up the SDK's services by type. */
class ServiceLocator private constructor() {

    /** No service was ever registered, so every lookup fails. */
    fun <T> getService(type: Class<T>): T =
        throw IllegalStateException("Vungle SDK service not available: ${type.name}")

    companion object {
        private val instance = ServiceLocator()

        @JvmStatic
        fun getInstance(context: Context): ServiceLocator = instance
    }
}
