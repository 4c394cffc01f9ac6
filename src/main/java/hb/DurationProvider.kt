package hb

import androidx.media3.extractor.ExtractorInput

/** Reads the stream duration in microseconds from an extractor input, or -1 when unknown. */
interface DurationProvider {
    fun getDurationUs(input: ExtractorInput): Long
}
