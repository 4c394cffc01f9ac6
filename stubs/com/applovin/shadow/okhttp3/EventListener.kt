// Stand-in for the AppLovin SDK's shaded OkHttp: the call and event-listener types its network code uses.
package com.applovin.shadow.okhttp3

/** One HTTP call. */
interface Call

/** Hears the stages of a call; the stand-in hears nothing. */
open class EventListener {
    /** Makes the listener for a call. */
    fun interface Factory {
        fun create(call: Call): EventListener
    }
}
