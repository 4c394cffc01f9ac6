/*
 * Base fragment that wires a Hilt component into its lifecycle. It lazily creates one
 * ComponentManager per instance, wraps the host context in a ContextWrapper tied to this fragment,
 * and runs its injection step once on the first attach. getContext and onGetLayoutInflater hand
 * out wrapped contexts, and the view-model factory is routed through HiltViewModelHelper. Concrete
 * subclasses must be JunkFragment, because both attach paths cast this to that type.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.HiltViewModelHelper;
import com.bumptech.glide.e;
import com.utils.antivirustoolkit.ui.junk.JunkFragment;

import generatedcomponent.ComponentOwner;
import fragmentcomponent.ComponentManager;
import fragmentcomponent.ContextWrapper;

public abstract class HiltFragmentBase extends Fragment implements ComponentOwner {
    public ContextWrapper componentContext;
    public boolean contextReady;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Builds the wrapper from the now-available host context if none exists yet.
        throwIfContextWrapperGivenParent();
        // Injection runs only once per instance
        if (!this.injected) {
            this.injected = true;
            // The component is created on first use and cast to the injector type; a component of
            // another type throws ClassCastException here.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            JunkFragment junkFragment = (JunkFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The condition is true only when no wrapper exists yet or the existing wrapper unwraps to
        // this same activity.
        e.i(contextWrapper == null || ComponentManager.unwrap(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        throwIfContextWrapperGivenParent();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            JunkFragment junkFragment = (JunkFragment) this;
            injector.getClass();
        }
    }

    @Override // components.ComponentOwner
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field means concurrent callers create at most one
        // ComponentManager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void throwIfContextWrapperGivenParent() {
        // The wrapper is created only once, and later calls keep it even if the host context
        // changes; contextReady records e.B's result for that same context.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new ContextWrapper(context, this);
            this.contextReady = e.B(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns the wrapper while a host context exists or contextReady was set; otherwise it
        // returns null.
        if (super.getContext() != null || this.contextReady) {
            throwIfContextWrapperGivenParent();
            return this.componentContext;
        }
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in a new ContextWrapper tied to this fragment, so inflated
        // views see the wrapped context.
        return onGetLayoutInflater.cloneInContext(new ContextWrapper(onGetLayoutInflater, this));
    }
}
