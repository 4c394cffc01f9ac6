package app.bytes;

import com.bumptech.glide.d;

import java.io.OutputStream;

/**
 * {@link OutputStream} implementation that discards everything written to it.
 */
public final class NullOutputStream extends OutputStream {
    /**
     * Discards the specified byte.
     */
    @Override
    public void write(int b) {
    }

    /**
     * Discards the specified byte array.
     */
    @Override
    public void write(byte[] b) {
        // Dereferences the array so a null argument throws NullPointerException, even though
        // nothing is kept.
        b.getClass();
    }

    /**
     * Discards the specified byte array after checking the range.
     */
    @Override
    public void write(byte[] b, int off, int len) {
        // A null array fails here, before the offset and length are passed on.
        b.getClass();
        d.q(off, off + len, b.length);
    }

    @Override
    public String toString() {
        return "ByteStreams.nullOutputStream()";
    }
}
