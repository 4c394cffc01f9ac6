package ktor.plugin;

import java.nio.charset.Charset;
import java.util.Comparator;

import kotlin.Pair;

/**
 * kind is fixed at construction; any value other than 0 takes the pair branch.
 */
public final class KeyedComparator implements Comparator {
    public final int kind;

    public KeyedComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // kind 0 compares charsets; any other kind compares the pairs' float values, second argument first
        switch (this.kind) {
            case 0:
                return com.bumptech.glide.f.k(com.bumptech.glide.f.p((Charset) obj), com.bumptech.glide.f.p((Charset) obj2));
            default:
                // Arguments are passed second-first, reversing the order used by kind 0; both
                // pairs' second values must be Float.
                return com.bumptech.glide.f.k((Float) ((Pair) obj2).getSecond(), (Float) ((Pair) obj).getSecond());
        }
    }
}
