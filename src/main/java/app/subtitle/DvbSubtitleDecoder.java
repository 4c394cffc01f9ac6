/*
 * Turns one block of bitmap-subtitle bytes into a list of Cues. decode first inflates the block
 * when its first byte marks zlib data, then walks it as sections made of a one-byte type and a
 * two-byte length. Presentation sections set the plane size and bitmap position, palette sections
 * fill the color table, and object sections collect run-length pixel data. Each end section turns
 * what has been gathered into one bitmap Cue and clears it. The buffers and inflater are reused
 * across calls, while the plane, bitmap and pixel state in displayState is cleared at the start of
 * each call.
 */
package app.subtitle;

import android.graphics.Bitmap;

import androidx.media3.common.util.ParsableByteArray;
import app.net.BuildVersion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Inflater;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.SimpleSubtitleDecoder;
import androidx.media3.extractor.text.Subtitle;
import subtitle.SubtitleResult;

public final class DvbSubtitleDecoder extends SimpleSubtitleDecoder {
    public final ParsableByteArray buffer = new ParsableByteArray();
    public final ParsableByteArray inflatedBuffer = new ParsableByteArray();
    public final DvbDisplayState displayState = new DvbDisplayState();
    /**
     * Created on the first compressed block and reused afterwards; it stays null if no block is
     * ever compressed.
     */
    public Inflater inflater;

    public DvbSubtitleDecoder() {
        super("PgsDecoder");
    }

    @Override
    public final Subtitle decode(byte[] bytes, int offset, boolean reset) {
        ParsableByteArray buffer = this.buffer;
        buffer.reset(bytes, offset);
        // Data starting with 0x78 is zlib-compressed.
        if (buffer.bytesLeft() > 0 && (buffer.getData()[buffer.getPosition()] & 255) == 120) {
            if (this.inflater == null) {
                this.inflater = new Inflater();
            }
            Inflater inflater = this.inflater;
            ParsableByteArray inflatedBuffer = this.inflatedBuffer;
            // When inflate reports false, the original bytes are kept and parsed as they are. On
            // success, the main buffer is pointed at the inflated bytes up to their limit.
            if (BuildVersion.inflate(buffer, inflatedBuffer, inflater)) {
                buffer.reset(inflatedBuffer.getData(), inflatedBuffer.limit());
            }
        }
        // Plane, bitmap and pixel state from an earlier call is cleared so a block cannot finish
        // an image begun in another. The clut array itself is kept, but hasClut=false means this
        // block must still supply a palette section before any Cue is built.
        DvbDisplayState displayState = this.displayState;
        displayState.planeWidth = 0;
        int[] clut = displayState.clut;
        ParsableByteArray pixelBuffer = displayState.pixelBuffer;
        displayState.planeHeight = 0;
        displayState.bitmapX = 0;
        displayState.bitmapY = 0;
        displayState.bitmapWidth = 0;
        displayState.bitmapHeight = 0;
        pixelBuffer.reset(0);
        displayState.hasClut = false;
        ArrayList cues = new ArrayList();
        // Each section starts with a 3-byte header (type, then big-endian length), so fewer than 3
        // trailing bytes end the loop unread.
        while (buffer.bytesLeft() >= 3) {
            int limit = buffer.limit();
            int sectionType = buffer.readUnsignedByte();
            int sectionLength = buffer.readUnsignedShort();
            int sectionEnd = buffer.getPosition() + sectionLength;
            Cue cue = null;
            // A section whose declared end passes the data limit is treated as truncated. Jumping
            // to the limit makes bytesLeft zero, which stops parsing and discards that section.
            if (sectionEnd > limit) {
                buffer.setPosition(limit);
            } else {
                switch (sectionType) {
                    case 128:
                        // End section. A Cue needs a nonzero plane and bitmap size and a
                        // width*height that fits in an int; for 65535 by 65535 the long product is
                        // about 4.29 billion, above Integer.MAX_VALUE, so no bitmap is made.
                        if (displayState.planeWidth != 0 && displayState.planeHeight != 0 && displayState.bitmapWidth != 0 && displayState.bitmapHeight != 0
                                && ((long) displayState.bitmapWidth) * displayState.bitmapHeight <= Integer.MAX_VALUE) {
                            int dataLimit = pixelBuffer.limit();
                            // The pixel data must also be complete, meaning the buffer is nonempty
                            // and filled exactly to its limit by object sections, and a palette
                            // must have arrived in this block.
                            if (!(dataLimit == 0 || pixelBuffer.getPosition() != dataLimit || !displayState.hasClut)) {
                                pixelBuffer.setPosition(0);
                                int pixelCount = displayState.bitmapWidth * displayState.bitmapHeight;
                                int[] pixels = new int[pixelCount];
                                int pixelIndex = 0;
                                while (pixelIndex < pixelCount) {
                                    int colorIndex = pixelBuffer.readUnsignedByte();
                                    int nextIndex;
                                    // A nonzero byte is one pixel in that palette color; a zero
                                    // byte starts an escape whose next byte is the switch byte.
                                    if (colorIndex != 0) {
                                        nextIndex = pixelIndex + 1;
                                        pixels[pixelIndex] = clut[colorIndex];
                                    } else {
                                        int switchBits = pixelBuffer.readUnsignedByte();
                                        if (switchBits == 0) {
                                            // End of line marker; the pixel index does not move.
                                            continue;
                                        }
                                        int runLength;
                                        // Bit 6 of the switch byte selects a 14-bit length from
                                        // its low six bits and the next byte, so 0x45 then 0x10
                                        // gives (5<<8)|0x10 = 1296. Without bit 6, the low six
                                        // bits alone are the length. Bit 7 means a palette index
                                        // byte follows; without it the run color is 0, which is
                                        // fully transparent in ARGB.
                                        if ((switchBits & 64) == 0) {
                                            runLength = switchBits & 63;
                                        } else {
                                            runLength = pixelBuffer.readUnsignedByte() | ((switchBits & 63) << 8);
                                        }
                                        int runColor;
                                        if ((switchBits & 128) == 0) {
                                            runColor = 0;
                                        } else {
                                            runColor = clut[pixelBuffer.readUnsignedByte()];
                                        }
                                        // The run is clipped at pixelCount, so an overlong run
                                        // ends the image instead of writing past the array.
                                        nextIndex = Math.min(runLength + pixelIndex, pixelCount);
                                        Arrays.fill(pixels, pixelIndex, nextIndex, runColor);
                                    }
                                    pixelIndex = nextIndex;
                                }
                                // Placement is given as fractions of the plane: bitmapX 480 on a
                                // 1920-wide plane gives position 0.25, and bitmapWidth 960 gives
                                // size 0.5. Line and height use planeHeight the same way, with
                                // fraction line type and start anchors (both the constant 0).
                                cue = new Cue.Builder().setBitmap(Bitmap.createBitmap(pixels, displayState.bitmapWidth, displayState.bitmapHeight, Bitmap.Config.ARGB_8888)).setLine(((float) displayState.bitmapY) / ((float) displayState.planeHeight), 0).setLineAnchor(0).setPosition(((float) displayState.bitmapX) / ((float) displayState.planeWidth)).setPositionAnchor(0).setSize(((float) displayState.bitmapWidth) / ((float) displayState.planeWidth)).setBitmapHeight(((float) displayState.bitmapHeight) / ((float) displayState.planeHeight)).build();
                            }
                        }
                        // The state is cleared after every end section, whether or not a Cue was
                        // built, so each image needs fresh presentation, palette and object
                        // sections.
                        displayState.planeWidth = 0;
                        displayState.planeHeight = 0;
                        displayState.bitmapX = 0;
                        displayState.bitmapY = 0;
                        displayState.bitmapWidth = 0;
                        displayState.bitmapHeight = 0;
                        pixelBuffer.reset(0);
                        displayState.hasClut = false;
                        break;
                    case 20:
                        // Palette section: 2 header bytes, then 5-byte entries, so a valid length
                        // leaves remainder 2 modulo 5; length 12 gives 12/5 = 2 entries. Other
                        // lengths are ignored and leave hasClut unchanged.
                        if (sectionLength % 5 == 2) {
                            buffer.skipBytes(2);
                            // Clearing first makes every index not listed in this section
                            // transparent black (0).
                            Arrays.fill(clut, 0);
                            int entryCount = sectionLength / 5;
                            for (int entry = 0; entry < entryCount; entry++) {
                                int index = buffer.readUnsignedByte();
                                int luma = buffer.readUnsignedByte();
                                int red = buffer.readUnsignedByte();
                                int blue = buffer.readUnsignedByte();
                                int alpha = buffer.readUnsignedByte();
                                double lumaValue = (double) luma;
                                double chromaRed = (double) (red - 128);
                                double chromaBlue = (double) (blue - 128);
                                // Entry bytes are index, luma, red difference, blue difference and
                                // alpha. The usual YCbCr-to-RGB coefficients give each channel,
                                // each passed through constrainValue with bounds 0 and 255, packed
                                // as alpha<<24 | R<<16 | G<<8 | B. For example, luma 128 with both
                                // differences 128 and alpha 255 yields gray 0xFF808080.
                                clut[index] = ((BuildVersion.constrainValue((int) (lumaValue + (1.402d * chromaRed)), 0, 255) << 16) | (alpha << 24)) | ((BuildVersion.constrainValue((int) ((lumaValue - (0.34414d * chromaBlue)) - (0.71414d * chromaRed)), 0, 255) << 8) | BuildVersion.constrainValue((int) (lumaValue + (chromaBlue * 1.772d)), 0, 255));
                            }
                            displayState.hasClut = true;
                            break;
                        }
                        break;
                    case 21:
                        // Object section: 3 bytes are skipped, then comes a flags byte. Bit 7
                        // marks the first fragment, which carries a 3-byte total length (counting
                        // 4 bytes of width and height), the width and the height, 11 bytes in all
                        // after the header.
                        if (sectionLength >= 4) {
                            buffer.skipBytes(3);
                            int flags = buffer.readUnsignedByte();
                            int remaining = sectionLength - 4;
                            if ((flags & 128) != 0) {
                                if (remaining < 7) {
                                    break;
                                }
                                int totalLength = buffer.readUnsignedInt24();
                                if (totalLength < 4) {
                                    break;
                                }
                                displayState.bitmapWidth = buffer.readUnsignedShort();
                                displayState.bitmapHeight = buffer.readUnsignedShort();
                                // The pixel buffer is sized to the data still to come, so
                                // totalLength 1004 gives a 1000-byte buffer at position 0. Later
                                // fragments without bit 7 keep appending from the current
                                // position.
                                pixelBuffer.reset(totalLength - 4);
                                remaining = sectionLength - 11;
                            }
                            int position = pixelBuffer.getPosition();
                            int dataLimit = pixelBuffer.limit();
                            // Only as many bytes as both the section and the buffer's free space
                            // allow are copied, so 500 remaining with 300 free copies 300. The
                            // position then records how much has arrived, which the end section
                            // compares with the limit.
                            if (position < dataLimit && remaining > 0) {
                                int bytesToRead = Math.min(remaining, dataLimit - position);
                                buffer.readBytes(pixelBuffer.getData(), position, bytesToRead);
                                pixelBuffer.setPosition(position + bytesToRead);
                                break;
                            }
                        }
                        break;
                    case 22:
                        // Presentation section: plane width and height, 11 skipped bytes, then
                        // bitmap X and Y, 19 bytes in all. Shorter sections leave the old values.
                        if (sectionLength >= 19) {
                            displayState.planeWidth = buffer.readUnsignedShort();
                            displayState.planeHeight = buffer.readUnsignedShort();
                            buffer.skipBytes(11);
                            displayState.bitmapX = buffer.readUnsignedShort();
                            displayState.bitmapY = buffer.readUnsignedShort();
                            break;
                        }
                        break;
                    default:
                        break;
                }
                // Every section, handled or unknown, ends with a jump to its declared end, so a
                // handler that reads fewer bytes or breaks out early still leaves the parser at
                // the next header.
                buffer.setPosition(sectionEnd);
            }
            if (cue != null) {
                cues.add(cue);
            }
        }
        // Cues are added only by end sections, so a block without one returns an empty,
        // unmodifiable list.
        return new SubtitleResult(Collections.unmodifiableList(cues), 3);
    }
}
