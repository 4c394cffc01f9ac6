package ktor.plugin;

import app.functions.HeadersBuilder;
import app.functions.HttpResponse;
import app.functions.UrlBuilder;
import attributes.Attributes;

public final class ClientPipelineHolder implements HttpResponse {
    public final Attributes stageC = new Attributes();
    public final HeadersBuilder stageA = new HeadersBuilder(3);
    public final UrlBuilder stageB = new UrlBuilder();

    /**
     * Always returns the same builder, so edits made through it accumulate here.
     */
    @Override // app.functions.HttpResponse
    public final HeadersBuilder headers() {
        return this.stageA;
    }
}
