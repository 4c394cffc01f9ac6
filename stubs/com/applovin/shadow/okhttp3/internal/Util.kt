// Stand-in for the AppLovin SDK's shaded OkHttp utilities.
package com.applovin.shadow.okhttp3.internal

import com.applovin.shadow.okhttp3.Call
import com.applovin.shadow.okhttp3.EventListener

/** Shared helpers of the shaded OkHttp. */
object Util {
    /** The factory that hands every call the same listener. */
    @JvmStatic
    fun a(listener: EventListener, call: Call): EventListener = listener
}
