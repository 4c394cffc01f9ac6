package ktor.plugin;

import io.ktor.client.request.HttpRequestBuilder;

/**
 * Pairs a request builder with an integer index; both are fixed at construction.
 */
public final class PluginEntry {
    public final int index;
    public final HttpRequestBuilder call;

    public PluginEntry(HttpRequestBuilder httpRequestBuilder, int i) {
        this.call = httpRequestBuilder;
        this.index = i;
    }
}
