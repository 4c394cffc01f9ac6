/*
 * A static wrapper over Ktor's createClientPlugin that builds a client plugin from a name, a
 * configuration factory and a body.
 */
package cursor;

import io.ktor.client.plugins.api.ClientPlugin;
import io.ktor.client.plugins.api.CreatePluginUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Ktor's createClientPlugin under the name the callers use.
 */
public final class CursorUtils {
    private CursorUtils() {
    }

    @SuppressWarnings("unchecked")
    public static ClientPlugin create(String name, Function0 createConfiguration, Function1 body) {
        // The raw Function types leave the configuration type unchecked, so the body must match
        // what the factory returns.
        return CreatePluginUtilsKt.createClientPlugin(name, createConfiguration, body);
    }
}
