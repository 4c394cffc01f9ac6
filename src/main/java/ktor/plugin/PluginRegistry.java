package ktor.plugin;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import charsets.DefaultCharsets;

/**
 * Registry whose charset is the default from DefaultCharsets, with an insertion-ordered set and
 * map, so iteration follows the order in which entries were added.
 */
public final class PluginRegistry {
    public final Charset charset;
    public final LinkedHashSet plugins = new LinkedHashSet();
    public final LinkedHashMap keyed = new LinkedHashMap();

    public PluginRegistry() {
        Charset charset = DefaultCharsets.DEFAULT;
        this.charset = charset;
    }
}
