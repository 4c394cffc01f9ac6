/*
 * Gives a fragment a lazily built component and a wrapped Context. The wrapper is made once on
 * attach, and both getContext and the layout inflater hand it out; the view model factory is built
 * from the fragment and the default factory. Both onAttach overloads may run, so the injected flag
 * limits the component lookup to the first attach. That lookup casts this to
 * CalibrationAccelerometerFragment, so any other subclass fails there with ClassCastException.
 */
package app.calibration;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.utils.antivirustoolkit.ui.sensor_calibration.accelerometer.CalibrationAccelerometerFragment;

import fragmentcomponent.ComponentManager;
import fragmentcomponent.ContextWrapper;

import fb.b_2;

/**
 * Base fragment that sets up its component and wrapped context when attached.
 */
public abstract class InjectableFragment extends Fragment implements b_2 {
    public ContextWrapper contextWrapper;
    public boolean injectedFlag;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object d() {
        // Double-checked locking: the volatile field lets other threads see a fully built ComponentManager, and
        // the lock ensures only one is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Creates the wrapper from the base context only once; later calls keep the first wrapper and
     * the flag computed alongside it.
     */
    public final void ensureComponentManager() {
        if (contextWrapper == null) {
            contextWrapper = new ContextWrapper(super.getContext(), this);
            injectedFlag = com.bumptech.glide.e.B(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, so null is returned unless the flag set when the
        // wrapper was created is true.
        if (super.getContext() == null && !injectedFlag) {
            return null;
        }
        ensureComponentManager();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.viewmodel.HiltViewModelHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            FragmentInjector component = (FragmentInjector) d();
            CalibrationAccelerometerFragment fragment = (CalibrationAccelerometerFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // The check passes when no wrapper exists yet or the wrapper unwraps to this same
        // activity. A second attach to a different activity gives false, which is passed along
        // with the message below.
        if (contextWrapper != null && ComponentManager.unwrap(contextWrapper) != activity) {
            sameActivity = false;
        }
        com.bumptech.glide.e.i(sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            FragmentInjector component = (FragmentInjector) d();
            CalibrationAccelerometerFragment fragment = (CalibrationAccelerometerFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the base inflater's context in a new ContextWrapper, so views inflated
        // through it see the wrapper rather than the raw activity context.
        return base.cloneInContext(new ContextWrapper(base, this));
    }
}
