package session;

import io.ktor.client.engine.HttpClientEngineConfig;
import net.garrobex.HttpClientEngine;

/**
 * The app's Android HTTP client engine: the engine base with the configuration it was built from.
 */
public class ClientSession extends HttpClientEngine {
    public final HttpClientEngineConfig config;

    public ClientSession(HttpClientEngineConfig config) {
        this.config = config;
    }
}
