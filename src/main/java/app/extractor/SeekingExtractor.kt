// The copied FLAC seeker implements media3's protected TimestampSeeker; the JSON path reads kotlinx.serialization's internal Tombstone
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.extractor

import android.util.SparseArray

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.n_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.d

import kotlinx.serialization.descriptors.StructureKind

import androidx.media3.common.util.ParsableByteArray

import kotlinx.serialization.descriptors.SerialDescriptor

import kotlinx.serialization.json.internal.JsonPath.Tombstone

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

import androidx.media3.extractor.BinarySearchSeeker.TimestampSearchResult
import androidx.media3.extractor.BinarySearchSeeker.TimestampSeeker
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.FlacFrameReader
import androidx.media3.extractor.FlacFrameReader.SampleNumberHolder
import androidx.media3.extractor.FlacStreamMetadata

/**
 * Packs four behaviours into one class, chosen by the constructor and recorded in kind, with the
 * untyped state, source and index fields read differently by each. As a frame seeker,
 * searchForTimestamp calls findFrameSync twice, the second time at least a minimum frame size
 * further on, and compares both sample numbers with the target. As a flow holder it shares a state
 * flow, and reset assigns a new flow to the buffer's mutable flow. As a keyed lookup it moves a
 * remembered cursor over a SparseArray; as a path builder, toString renders a JSON path from
 * parallel arrays.
 */
private typealias j1_2 = kotlinx.coroutines.flow.StateFlow<Any?>
private typealias l1_2 = kotlinx.coroutines.flow.MutableStateFlow<Any?>
private typealias v0_2 = kotlinx.coroutines.flow.Flow<Any?>

class SeekingExtractor : TimestampSeeker, h_2 {
    // Frame-seeker setup: index is the two-byte value findFrameSync compares each peeked pair
    // against, and state receives the sample number of the last header that passes the check.
    constructor(source: FlacStreamMetadata, index: Int) {
        this.source = source
        this.index = index
        this.state = SampleNumberHolder()
        this.kind = 0
    }

    // Per kind: a SampleNumberHolder (0), the shared StateFlow (1), an IntArray of element indices
    // (2), or the Consumer passed in (3).
    @JvmField
    var state: Any? = null

    // Per kind: FlacStreamMetadata (0), the buffer built from the scope (1), an array of
    // descriptors or keys (2), or the SparseArray being searched (3).
    @JvmField
    var source: Any? = null

    // Per kind: the sync value (0), the constructor's index (1), the last used slot of the path
    // arrays (2), or the lookup cursor, -1 until first use (3).
    @JvmField
    var index: Int = 0

    // 0: frame seeker, 1: flow holder, 2: path builder, 3: keyed lookup
    @JvmField
    val kind: Int

    // Path-builder setup leaves source, state and index to be filled in later; buildPath casts
    // source to an array and state to an IntArray, so both must be set before toString is called.
    constructor() {
        this.kind = 2
    }

    constructor(scope: CoroutineScope, index: Int) {
        this.kind = 1
        this.index = index
        val buffer = wb.c_2(scope, index)
        this.source = buffer
        val src = buffer.d_3 as v0_2
        // The state flow collects upstream only while it has subscribers, and its initial value
        // depends on whether index is zero.
        this.state = (n_2(src, 2) as v0_2).stateIn(
            scope, SharingStarted.WhileSubscribed(),
            if (index == 0) com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.c_2.a else d(index)
        )
    }

    // The cursor starts at -1 so the first getValueAtOrBefore call begins its walk from slot 0.
    constructor(descriptor: androidx.media3.common.util.Consumer<*>) {
        this.kind = 3
        this.source = SparseArray<Any?>()
        this.state = descriptor
        this.index = -1
    }

    override fun searchForTimestamp(input: ExtractorInput, timeUs: Long): TimestampSearchResult {
        // get input position
        val defaultPos = input.position
        val peekOffset = 6
        val targetSourcePacketNumber = timeUs

        val lastKnownFrameSyncPos = this.findFrameSync(input)
        // save peekPosition
        val lastKnownFrameSyncPeekPos: Long = input.peekPosition

        // Skipping at least a minimum frame's worth of bytes makes the second search land on a
        // later frame rather than the same one; when minFrameSize is below 6, 6 bytes are skipped.
        input.advancePeekPosition(Math.max(peekOffset, (this.source as FlacStreamMetadata).minFrameSize))

        val upperBoundFrameSyncPos = findFrameSync(input)
        // save peekPosition
        val upperBoundFrameSyncPeekPos: Long = input.peekPosition

        // Both results are sample numbers, so timeUs is compared as a target sample number: a
        // target in [first, second) lies in the first frame, and that frame's start peek position
        // is returned.
        return if (lastKnownFrameSyncPos <= targetSourcePacketNumber && upperBoundFrameSyncPos > targetSourcePacketNumber) {
            TimestampSearchResult.targetFoundResult(lastKnownFrameSyncPeekPos)
        } else if (upperBoundFrameSyncPos <= targetSourcePacketNumber) {
            // Both frames start at or before the target, so the search continues after the second
            // frame.
            TimestampSearchResult.underestimatedResult(upperBoundFrameSyncPos, upperBoundFrameSyncPeekPos)
        } else {
            // if lastKnownFrameSyncPos > targetSourcePacketNumber
            TimestampSearchResult.overestimatedResult(lastKnownFrameSyncPos, defaultPos)
        }
    }

    // Scans forward one byte at a time from the peek position for a two-byte match with index
    // whose header FlacFrameReader accepts; on success the peek position is left at the frame
    // start and the header's sample number is returned. When fewer than 6 bytes remain, it moves
    // the peek position to the end of input and returns totalSamples instead.
    fun findFrameSync(input: ExtractorInput): Long {
        val state = this.state as SampleNumberHolder
        val source = this.source as FlacStreamMetadata

        // while sufficient bytes remain to peek a frame header
        while (input.peekPosition < input.length - 6L) {
            val frameSyncBytes = this.index
            val currentPeek = input.peekPosition
            val syncBytes = ByteArray(2)
            var validSync = false
            input.peekFully(syncBytes, 0, 2)
            // The two bytes are combined big-endian, so peeked bytes 0x12 and 0x34 give 0x1234 to
            // compare against index.
            if (((syncBytes[0].toInt() and 0xff) shl 8 or (syncBytes[1].toInt() and 0xff)) == frameSyncBytes) {
                val scratch = ParsableByteArray(16)
                System.arraycopy(syncBytes, 0, scratch.data, 0, 2)
                val data = scratch.data
                var bytesPeeked = 0
                // input.peek may return fewer bytes than requested, so this loops until 14 more
                // bytes (16 with the sync bytes) are in scratch or the end of input is reached.
                while (bytesPeeked < 14) {
                    val peeked = input.peek(data, 2 + bytesPeeked, 14 - bytesPeeked)
                    if (peeked == -1) {
                        break
                    }
                    bytesPeeked += peeked
                }
                scratch.setLimit(bytesPeeked)
                // reset stream position
                input.resetPeekPosition()
                // Resetting and then advancing by currentPeek minus position returns the peek
                // position to the candidate start, undoing the bytes just peeked.
                input.advancePeekPosition((currentPeek - input.position).toInt())
                validSync = FlacFrameReader.checkAndReadFrameHeader(scratch, source, frameSyncBytes, state)
            } else {
                // reset stream position
                input.resetPeekPosition()
                input.advancePeekPosition((currentPeek - input.position).toInt())
            }
            if (validSync) {
                break
            }
            // Only a rejected candidate moves one byte on; a valid one breaks first, leaving the
            // peek position on it.
            input.advancePeekPosition(1)
        }

        // This is also true when no frame was found before the last 6 bytes.
        if (input.peekPosition >= input.length - 6L) {
            input.advancePeekPosition((input.length - input.peekPosition).toInt())
            return source.totalSamples
        } else {
            return state.sampleNumber
        }
    }

    override fun l(): j1_2 {
        throw NullPointerException()
    }

    // Works only for the flow-holder kind, since source is cast to the buffer built in that
    // constructor; the new flow replaces the value of its mutable flow.
    override fun reset() {
        val buffer = source as wb.c_2
        val flow = buffer.c as l1_2
        val replacement: v0_2 = com.bumptech.glide.c_2.d(index, buffer.b as CoroutineScope, null)
        flow.value = replacement
    }

    // Returns the value for the greatest key not above timeUs, keeping index between calls so
    // nearby lookups take few steps. Example with keys 0, 100 and 200: a first call with 150 moves
    // the cursor from 0 to 1 and returns the value at 100, and a later call with 50 steps back to
    // 0. A timeUs below the first key yields slot 0's value. At least one entry is needed, since
    // valueAt(index) is always read.
    fun getValueAtOrBefore(timeUs: Int): Any? {
        val objTree: SparseArray<Any?> = source as SparseArray<Any?>

        if (index == -1) {
            index = 0
        }

        // step back while the key at index is greater than the requested key
        while (index > 0 && timeUs < objTree.keyAt(index)) {
            index--
        }

        // step forward while the next key is not greater than the requested key
        while (index < objTree.size() - 1 && timeUs >= objTree.keyAt(index + 1)) {
            index++
        }

        return objTree.valueAt(index)
    }

    // Only the path-builder kind has its own rendering; the other kinds use Object's.
    override fun toString(): String {
        return when (kind) {
            2 -> buildPath()
            else -> super.toString()
        }
    }

    // Walks slots 0..index of the parallel arrays: list descriptors append [i] unless the index is
    // -1, other descriptors append .name for non-negative indices, Tombstone entries append
    // nothing, and any other entry appends ['entry']. Example: a class descriptor with index 1, a
    // list with index 2 and key k give $.<element 1 name>[2]['k'].
    fun buildPath(): String {
        val builder = StringBuilder("$")
        val elementsCount = index + 1
        for (i in 0 until elementsCount) {
            val elementName = (source as Array<Any?>)[i]
            when {
                elementName is SerialDescriptor -> {
                    if (elementName.kind == StructureKind.LIST) {
                        if ((state as IntArray)[i] != -1) {
                            builder.append("[").append((state as IntArray)[i]).append("]")
                        }
                    } else {
                        val elementIndex = (state as IntArray)[i]
                        if (elementIndex >= 0) builder.append(".").append(elementName.getElementName(elementIndex))
                    }
                }

                elementName === Tombstone -> {
                }

                else -> {
                    builder.append("['").append(elementName).append("']")
                }
            }
        }
        return builder.toString()
    }
}
