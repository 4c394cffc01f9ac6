package app.net

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util
import java.util.zip.Inflater

/** Media3's Util members under the names the shrunk code calls them by. */
@androidx.annotation.OptIn(markerClass = [androidx.media3.common.util.UnstableApi::class])
object BuildVersion {

    @JvmField
    val SDK_INT: Int = Util.SDK_INT

    @JvmField
    val sdkInt: Int = Util.SDK_INT

    @JvmField
    val MANUFACTURER: String = Util.MANUFACTURER

    @JvmField
    val EMPTY_BYTE_ARRAY: ByteArray = Util.EMPTY_BYTE_ARRAY

    /** Index of the last element at or below value; -1 when value precedes them all unless stayInBounds. */
    @JvmStatic
    fun binarySearchFloor(array: LongArray, value: Long, stayInBounds: Boolean): Int =
        Util.binarySearchFloor(array, value, true, stayInBounds)

    /** Index of the first element above value; array.size when there is none unless stayInBounds. */
    @JvmStatic
    fun binarySearchCeil(array: LongArray, value: Long, stayInBounds: Boolean): Int =
        Util.binarySearchCeil(array, value, false, stayInBounds)

    @JvmStatic
    fun constrainValue(value: Int, min: Int, max: Int): Int = Util.constrainValue(value, min, max)

    /** Inflates the zlib data left in input into output; false when the data is not valid. */
    @JvmStatic
    fun inflate(input: ParsableByteArray, output: ParsableByteArray, inflater: Inflater): Boolean =
        Util.inflate(input, output, inflater)

    @JvmStatic
    fun isTv(context: Context): Boolean = Util.isTv(context)

    @JvmStatic
    fun pcmFrameSize(pcmEncoding: Int, channelCount: Int): Int = Util.getPcmFrameSize(pcmEncoding, channelCount)

    @JvmStatic
    fun registerReceiver(context: Context, receiver: BroadcastReceiver?, filter: IntentFilter): Intent? =
        Util.registerReceiverNotExported(context, receiver, filter)

    @JvmStatic
    fun trackTypeName(trackType: Int): String = Util.getTrackTypeString(trackType)
}
