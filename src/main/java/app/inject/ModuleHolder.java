/*
 * Carries the media module whose field b supplies the Context that ServiceComponent and
 * SwitchProvider read; self points back to this instance.
 */
package app.inject;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f;

public final class ModuleHolder implements AppCallback, ab.a_2, db.d, fb.a_2 {


    public final f mediaModule;

    public ModuleHolder(f mediaModule) {
        this.mediaModule = mediaModule;
    }

    public final ModuleHolder self = this;

}
