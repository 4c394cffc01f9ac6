package h4

import androidx.media3.extractor.SeekMap

/** Creates the seek map an extractor reports for its stream. */
interface SeekMapProvider {
    fun createSeekMap(): SeekMap
}
