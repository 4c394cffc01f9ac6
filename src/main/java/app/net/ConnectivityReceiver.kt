// NetworkTypeObserver's and StreamVolumeManager's receivers are private to media3
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.net

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.callbacks2.DispatchRunnable
import androidx.media3.common.util.NetworkTypeObserver as NetworkListener
import androidx.media3.common.util.NetworkTypeObserver.Api31 as NetworkSettings
import androidx.media3.exoplayer.StreamVolumeManager as Host
import app.notify.Holder
import app.notify.PushNotificationHandler

/**
 * The expected type of target depends on mode: a NetworkTypeObserver for 0, a nullable Holder for
 * 1, and a StreamVolumeManager for anything else.
 */
class ConnectivityReceiver(
    var target: Any?,
    val mode: Int,
) : BroadcastReceiver() {

    /**
     * The no-argument form uses mode 1 with a null target, so onReceive does nothing for it.
     */
    constructor() : this(null, 1)

    override fun onReceive(context: Context, intent: Intent) {
        when (mode) {
            0 -> {
                val client = target as NetworkListener
                // A missing service leaves i at 0, and so does a SecurityException when the active
                // network is read below.
                val systemService = context.getSystemService("connectivity") as ConnectivityManager?
                // Connection type code derived from the active network
                var i = 0
                run l1@{
                    if (systemService == null) return@l1
                    val activeNetworkInfo: NetworkInfo? = try {
                        systemService.activeNetworkInfo
                    } catch (e: SecurityException) {
                        return@l1
                    }
                    // Null or disconnected network info yields 1 without looking at the type.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                        i = 1
                        return@l1
                    }
                    // Example: type 0 with subtype 13 gives 5, type 1 gives 2 whatever the
                    // subtype, and an unlisted type such as 7 gives 8.
                    i = when (activeNetworkInfo.type) {
                        1 -> 2
                        0, 4, 5 -> when (activeNetworkInfo.subtype) {
                            1, 2 -> 3
                            3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                            13 -> 5
                            18 -> 2
                            // Subtype 20 maps to 9 only when sdkInt is at least 29; otherwise it
                            // maps to 0.
                            20 -> if (BuildVersion.sdkInt >= 29) 9 else 0
                            else -> 6
                        }
                        6 -> 5
                        9 -> 7
                        else -> 8
                    }
                }
                // On sdkInt 31 and above, a code of 5 is not reported directly; the context and
                // observer go to disambiguate4gAnd5gNsa instead, and every other code goes
                // straight to updateNetworkType.
                if (BuildVersion.sdkInt >= 31 && i == 5) {
                    NetworkSettings.disambiguate4gAnd5gNsa(context, client)
                } else {
                    client.updateNetworkType(i)
                }
            }
            1 -> {
                val h = target as Holder?
                if (h != null) {
                    if (h.kind == 0) PushNotificationHandler.handleBroadcast(h.owner, intent)
                    else PushNotificationHandler.handleBroadcast(h.owner, intent)
                }
            }
            else -> {
                val t = target as Host
                // The intent's contents are not read here; a runnable is posted to the manager's
                // event handler.
                t.eventHandler.post(DispatchRunnable(player.Host(t), 7))
            }
        }
    }
}
