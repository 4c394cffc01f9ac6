package ktor.plugin;

import io.ktor.http.HeadersBuilder;
import io.ktor.http.HttpMessageBuilder;
import io.ktor.http.URLBuilder;
import io.ktor.util.Attributes;
import io.ktor.util.AttributesJvmKt;

/**
 * Message builder holding a fresh attribute set, headers builder and URL builder. Only the headers
 * builder is exposed through the HttpMessageBuilder interface; the URL and attributes are
 * reachable as public fields.
 */
public final class ClientPipelineHolder implements HttpMessageBuilder {
    public final Attributes stageC = AttributesJvmKt.Attributes(false);
    public final HeadersBuilder stageA = new HeadersBuilder(3);
    public final URLBuilder stageB = new URLBuilder();

    @Override // io.ktor.http.HttpMessageBuilder
    public final HeadersBuilder getHeaders() {
        return this.stageA;
    }
}
