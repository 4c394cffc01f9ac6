package ktor.plugin;

import app.functions.SwitchFunction;
import functions.BiCallback;

/**
 * Client settings holder whose constructor sets three retries, an engine config built with false,
 * and a switch function wrapping a handler created from this config.
 */
public final class ClientConfig {
    public final FeatureMap features = new FeatureMap(2, null);
    public BiCallback logger = new com.moloco.sdk.publisher.b_2(21);
    public com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.l_2 pipeline = new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.l_2(1);
    public int retries;
    public EngineConfig engine;
    public SwitchFunction switchFunction;

    public ClientConfig() {
        EngineConfig engineConfig = new EngineConfig(false);
        this.retries = 3;
        this.engine = engineConfig;
        // Field initializers have already run, so the handler receives a config whose fields other
        // than switchFunction are set.
        com.moloco.sdk.publisher.b_2 handler = new com.moloco.sdk.publisher.b_2(this);
        this.switchFunction = new SwitchFunction(handler, 17);
    }
}
