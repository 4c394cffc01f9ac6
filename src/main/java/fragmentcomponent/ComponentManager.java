package fragmentcomponent;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.inject.AppComponent;
import app.inject.FragmentComponent;
import app.inject.ModuleHolder;
import app.inject.ProviderFactory;

/**
 * Builds, once, the component that injects a fragment, from the module holder of the application
 * that hosts the fragment.
 */
public final class ComponentManager {
    public final Fragment fragment;
    public final Object lock = new Object();
    public volatile Object component;

    public ComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    fb.b_2 application = (fb.b_2) fragment.requireActivity().getApplication();
                    ModuleHolder holder = (ModuleHolder) application.d();
                    component = new FragmentComponent(new AppComponent(holder, new ProviderFactory(holder)));
                }
            }
        }
        return component;
    }

    /**
     * The activity a context stands for, found by unwrapping context wrappers down to it.
     */
    public static Context unwrap(Context context) {
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context;
    }
}
