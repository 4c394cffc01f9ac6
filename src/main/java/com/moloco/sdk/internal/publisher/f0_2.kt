@file:Suppress("ClassName")

package com.moloco.sdk.internal.publisher

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.text.format.DateFormat
import android.util.Log
import app.util.formatSize
import generatedcomponent.ComponentOwner
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/** Small helpers shared by the file lists, the Wi-Fi screens, the scan engine and the injection code. */
object f0_2 {

    /**
     * A channel of the given capacity and overflow policy; bit 4 of mask means no
     * onUndeliveredElement was given.
     */
    @JvmStatic
    fun a(capacity: Int, onBufferOverflow: BufferOverflow, onUndeliveredElement: ((Any?) -> Unit)?, mask: Int): Channel<Any?> =
        Channel(capacity, onBufferOverflow, if (mask and 4 != 0) null else onUndeliveredElement)

    /** Logs a failure of the scan engine: the message prefix in builder followed by the exception's message. */
    @JvmStatic
    fun e(e: Throwable, builder: StringBuilder) {
        Log.e("TL", builder.append(e.message).toString())
    }

    /** A file time as its date and time, for example "05.03.2024, 14:07" for "dd.MM.yyyy" and "HH:mm". */
    @JvmStatic
    fun k(context: Context, dateFormat: String, timeMillis: Long, timeFormat: String): String =
        DateFormat.format("$dateFormat, $timeFormat", timeMillis).toString()

    /** A size in bytes in the largest fitting unit, for example 1536 gives "1.5 kB". */
    @JvmStatic
    fun m(size: Long): String = size.formatSize()

    /** The entry point of a component; a component owner or manager hands over the component it holds. */
    @JvmStatic
    fun <T> n(entryPoint: Class<T>, component: Any): T =
        entryPoint.cast(
            when (component) {
                is ComponentOwner -> component.generatedComponent()
                is fb.b_2 -> component.d()
                else -> component
            }
        )!!

    /** The name of the Wi-Fi network the device is on, without the quotes Android puts around it. */
    @JvmStatic
    fun o(context: Context): String {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.connectionInfo.ssid.removeSurrounding("\"")
    }

    /** Whether the active network is a Wi-Fi network. */
    @JvmStatic
    fun p(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
    }
}
