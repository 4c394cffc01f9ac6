package charsets;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/**
 * Holds Kotlin's UTF-8 charset under the name the callers use.
 */
public final class DefaultCharsets {
    public static final Charset DEFAULT = Charsets.UTF_8;

    private DefaultCharsets() {
    }
}
