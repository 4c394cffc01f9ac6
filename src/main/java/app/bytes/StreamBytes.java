/*
 * Reads an input stream to its end into one byte array. readAllBytes fills a queue of growing
 * chunks, and concatChunks joins them into an array of exactly the number of bytes read.
 */
package app.bytes;

import com.bumptech.glide.d;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class StreamBytes {

    static {
        new NullOutputStream();
    }


    /**
     * Joins queued chunks into an array of totalLen bytes, removing them from bb as they are used;
     * the first chunk is returned itself when its length already matches. Example: totalLen 300
     * with chunks of 128 and 512 copies 128 bytes, then 172 bytes of the second.
     */
    public static byte[] concatChunks(int totalLen, ArrayDeque<byte[]> bb) {

        if(bb.isEmpty()) return new byte[0];

        byte[] cur = bb.remove();
        if(cur.length == totalLen) return cur;

        int left = totalLen - cur.length;
        cur = Arrays.copyOf(cur, totalLen);

        while(left > 0) {
            byte[] next = bb.remove();
            int toCopy = Math.min(left, next.length);
            System.arraycopy(next, 0, cur, totalLen - left, toCopy);
            left -= toCopy;
        }
        return cur;
    }

    public static byte[] readAllBytes(InputStream in) throws IOException {

        in.getClass();

        final int MAX_SIZE = 2147483639;
        final int DEFAULT_BUFFER_SIZE = 8192;
        final int MAX_CHUNKS = 20;

        ArrayDeque<byte[]> buffers = new ArrayDeque<>(MAX_CHUNKS);

        int MIN_BUF_SIZE = 128;
        // highestOneBit(0) is 0, so the first chunk is 128 bytes.
        int bufferSize = Math.min(DEFAULT_BUFFER_SIZE, Math.max(MIN_BUF_SIZE, Integer.highestOneBit(0) * 2));

        int totalLen = 0;

        while(totalLen < MAX_SIZE) {
            int remaining = MAX_SIZE - totalLen;

            byte[] buf = new byte[Math.min(bufferSize, remaining)];
            buffers.add(buf);

            int bufLen = buf.length;
            int off = 0;

            while (off < bufLen) {
                int read = in.read(buf, off, bufLen - off);
                if (read == -1) {
                    return concatChunks(totalLen, buffers);
                }
                off += read;
                totalLen += read;
            }

            //increase buffer size
            long nextSize = (long) bufferSize * (bufferSize < 4096 ? 4 : 2);
            // nextSize quadruples below 4096 and doubles from there, computed as a long so the
            // product cannot overflow int.
            bufferSize = d.T(nextSize);
        }

        // At the size cap, one extra read tells a stream that ends exactly there from one too
        // large for an array.
        if(in.read() == -1) {
            return concatChunks(MAX_SIZE, buffers);
        }

        throw new OutOfMemoryError(
                "input is too large to fit in a byte array");

    }
}
