/*
 * A value pair of bytes downloaded and total bytes with field-by-field equality. Null and objects
 * of other types are never equal to it.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

public final class Progress {
    public final long bytesDownloaded;
    public final long totalBytes;

    public Progress(long bytesDownloaded, long totalBytes) {
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytes = totalBytes;
    }

    public final boolean equals(Object obj) {
        boolean equal;
        if (this == obj) {
            equal = true;
        } else {
            equal = false;
            // instanceof is false for null, so a null argument falls through and equal stays
            // false.
            if (obj instanceof Progress) {
                Progress progress = (Progress) obj;
                if (this.bytesDownloaded == progress.bytesDownloaded) {
                    if (this.totalBytes == progress.totalBytes) {
                        equal = true;
                    }
                }
            }
        }
        return equal;
    }

    public final int hashCode() {
        // Hashes as 31 * hash(bytesDownloaded) + hash(totalBytes). For example, 3 of 10 bytes
        // gives 3 * 31 + 10 = 103. Long.hashCode folds the high 32 bits into the low 32 bits, so
        // small values hash to themselves.
        return Long.hashCode(this.totalBytes) + (Long.hashCode(this.bytesDownloaded) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Progress(bytesDownloaded=");
        sb.append(this.bytesDownloaded);
        sb.append(", totalBytes=");
        return a3.a_2.t(sb, this.totalBytes, ')');
    }
}
