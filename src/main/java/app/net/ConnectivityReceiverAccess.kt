// media3 keeps these members private; the copied network-type and volume receiver steps reach them here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.net

import android.os.Handler
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.exoplayer.StreamVolumeManager

internal fun NetworkTypeObserver.updateNetworkType(networkType: Int) {
    NetworkTypeObserver::class.java.getDeclaredMethod("updateNetworkType", Int::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(this, networkType)
}

internal val StreamVolumeManager.eventHandler: Handler
    get() = Class.forName("androidx.media3.exoplayer.StreamVolumeManager").getDeclaredField("eventHandler")
        .apply { isAccessible = true }.get(this) as Handler
