package ktor.plugin;

import attributes.AttributeKey;
import callbacks.ValueCallback;
import clientcontext.RequestContext;

/**
 * Plugin contract: install from a callback, expose a key, configure against a request context.
 */
public interface PluginApi {
    Object install(ValueCallback valueCallback);

    AttributeKey getKey();

    void configure(Object obj, RequestContext requestContext);
}
