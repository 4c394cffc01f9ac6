// StreamVolumeManager is package-private in media3 and its volume update is private
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package player

import androidx.media3.exoplayer.StreamVolumeManager

/** A media3 StreamVolumeManager as the volume receiver's posted task sees it: update() re-reads the stream volume and reports a change. */
class Host(@JvmField val manager: StreamVolumeManager) {

    fun update() {
        Class.forName("androidx.media3.exoplayer.StreamVolumeManager").getDeclaredMethod("updateVolumeAndNotifyIfChanged")
            .apply { isAccessible = true }.invoke(manager)
    }
}
