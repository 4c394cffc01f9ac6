/*
 * An immutable pair of available and total byte counts with value equality. Two instances are
 * equal only when both longs match.
 */
package com.moloco.sdk.internal.utils;

public final class StorageInfo {
    public final long availableBytes;
    public final long totalBytes;

    public StorageInfo(final long availableBytes, final long totalBytes) {
        this.availableBytes = availableBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof StorageInfo)) return false;
        final StorageInfo o = (StorageInfo) other;
        if (this.availableBytes != o.availableBytes) return false;
        return this.totalBytes == o.totalBytes;
    }

    @Override
    public final int hashCode() {
        int hash = Long.hashCode(this.availableBytes);
        // Computes 31 * hash(available) + hash(total). For small values Long.hashCode returns the
        // value itself, so (1, 2) gives 31 + 2 = 33, while the swapped pair (2, 1) gives 63.
        return Long.hashCode(this.totalBytes) + (hash * 31);
    }

    public final String toString() {
        final StringBuilder sb = new StringBuilder("StorageInfo(availableBytes=").append(this.availableBytes).append(", totalBytes=");
        return a3.a_2.t(sb, this.totalBytes, ')');
    }
}
