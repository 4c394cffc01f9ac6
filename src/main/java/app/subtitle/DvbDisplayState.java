package app.subtitle;

import androidx.media3.common.util.ParsableByteArray;

/** State of the display set being read by {@link DvbSubtitleDecoder}: plane and bitmap geometry, palette and pixel data. */
public final class DvbDisplayState {
    public final ParsableByteArray pixelBuffer = new ParsableByteArray();
    public final int[] clut = new int[256];
    public boolean hasClut;
    public int planeWidth;
    public int planeHeight;
    public int bitmapX;
    public int bitmapY;
    public int bitmapWidth;
    public int bitmapHeight;
}
