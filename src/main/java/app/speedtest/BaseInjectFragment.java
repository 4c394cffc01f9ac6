/*
 * Base fragment for Hilt injection. It hands callers a ContextWrapper bound to this fragment
 * instead of the plain host context, builds its ComponentManager lazily under a lock, and resolves
 * the generated component once on attach. Either onAttach overload creates the wrapper before the
 * component is resolved. getContext then returns that wrapper, and onGetLayoutInflater gives
 * inflated views a new wrapper around the inflater.
 */
package app.speedtest;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.HiltViewModelHelper;
import com.utils.antivirustoolkit.ui.info_wifi.InfoWifiFragment;

import generatedcomponent.ComponentOwner;
import fragmentcomponent.ComponentManager;
import fragmentcomponent.ContextWrapper;

public abstract class BaseInjectFragment extends Fragment implements ComponentOwner {
    public ContextWrapper componentManager;
    public boolean injected;
    public boolean injectStarted = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile holder keeps the first check cheap, and the second
        // check under the lock stops two racing threads from each creating a ComponentManager.
        if (this.generatedComponentHolder == null) {
            synchronized (this.lock) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new ComponentManager(this);
                }
            }
        }

        return this.generatedComponentHolder.generatedComponent();
    }

    public final void injectIfNeeded() {
        // Runs once per fragment instance. injected keeps the value com.bumptech.glide.e.B
        // returned for the base context at that moment.
        if (this.componentManager == null) {
            this.componentManager = new ContextWrapper(super.getContext(), this);
            this.injected = com.bumptech.glide.e.B(super.getContext());
        }
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and injected is false. Otherwise the
        // wrapper is created on demand and returned.
        if (super.getContext() == null && !this.injected) {
            return null;
        } else {
            this.injectIfNeeded();
            return this.componentManager;
        }
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a wrapper makes views inflated by this fragment see the wrapped context.
        return inflater.cloneInContext(new ContextWrapper(inflater, this));
    }

    @MainThread
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentManager;
        // The condition holds on first attach, when no wrapper exists yet, or when the existing
        // wrapper unwraps to this same activity.
        com.bumptech.glide.e.i(wrapper == null || ComponentManager.unwrap(wrapper) == (Context) activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
        // injectStarted makes this block run only once, even when both onAttach overloads are
        // called.
        if (!this.injectStarted) {
            this.injectStarted = true;
            // resolves the component and checks this fragment's type
            FragmentInjector component = (FragmentInjector) this.generatedComponent();
            InfoWifiFragment fragment = (InfoWifiFragment) this;
            component.getClass();
        }

    }

    @MainThread
    @CallSuper
    @SuppressLint({"GoodTime"})
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.injectIfNeeded();
        if (!this.injectStarted) {
            this.injectStarted = true;
            // resolves the component and checks this fragment's type
            FragmentInjector component = (FragmentInjector) this.generatedComponent();
            InfoWifiFragment fragment = (InfoWifiFragment) this;
            component.getClass();
        }

    }
    public volatile ComponentManager generatedComponentHolder;
    public final Object lock = new Object();
}
