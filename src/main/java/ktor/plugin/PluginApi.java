package ktor.plugin;

import io.ktor.util.AttributeKey;
import functions.ValueCallback;
import io.ktor.client.HttpClient;

/**
 * Plugin contract with an install step that takes a callback, an attribute key, and a per-client
 * configure step.
 */
public interface PluginApi {
    Object install(ValueCallback valueCallback);

    AttributeKey getKey();

    void configure(Object obj, HttpClient requestContext);
}
