/*
 * Exposes component.d() through d. The first onCreate sets injected, casts that result to
 * AppCallback and calls getClass on it, which throws NullPointerException if the result is null,
 * and it casts this to App before it calls super.onCreate().
 */
package app.inject;

import android.app.Application;

import app.data.TaggedHolder;
import com.utils.antivirustoolkit.App;

public abstract class InjectedApplication extends Application implements fb.b_2 {

    public final db.h_2 component = new db.h_2(new TaggedHolder(this, 14));

    public boolean injected = false;

    @Override
    public final Object d() {
        return component.d();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            injected = true;
            AppCallback appCallback = (AppCallback) component.d();
            App application = (App) this;
            appCallback.getClass();
        }
        super.onCreate();
    }
}
