package db;

import android.content.Context;

import app.data.TaggedHolder;
import app.inject.ModuleHolder;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f;

/**
 * Builds the application's component once, from the application its supplier holds, and hands
 * out the same one afterwards.
 */
public final class h_2 implements fb.b_2 {
    public final TaggedHolder supplier;
    public final Object lock = new Object();
    public volatile Object component;

    public h_2(TaggedHolder supplier) {
        this.supplier = supplier;
    }

    @Override
    public Object d() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new ModuleHolder(new f((Context) supplier.value, 6));
                }
            }
        }
        return component;
    }
}
