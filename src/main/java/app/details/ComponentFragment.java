/*
 * Base fragment for FileManagerDetailsFragment that attaches a dependency component and hands out
 * context wrappers bound to itself. Either onAttach overload first wraps the host context once,
 * then fetches the component. The componentInjected flag keeps that fetch to one per instance,
 * even if both overloads run. The component manager is built lazily under a lock and reused by
 * every later generatedComponent call. getContext, the layout inflater and the default ViewModel
 * factory all return objects that wrap this fragment.
 */
package app.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.HiltViewModelHelper;

import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment;

import fragmentcomponent.ComponentManager;
import fragmentcomponent.ContextWrapper;

import generatedcomponent.ComponentOwner;

public abstract class ComponentFragment extends Fragment implements ComponentOwner {

    public ContextWrapper componentContext;
    public boolean contextInjected;
    public final Object componentLock = new Object();
    /**
     * Volatile so the unlocked read in generatedComponent never sees a half-built manager from
     * another thread.
     */
    public volatile ComponentManager componentManager;
    public boolean componentInjected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureContext();

        if (!componentInjected) {
            componentInjected = true;
            FragmentInjector entryPoint = (FragmentInjector) generatedComponent();
            // The cast throws ClassCastException on first attach for any subclass other than
            // FileManagerDetailsFragment.
            FileManagerDetailsFragment fragment = (FileManagerDetailsFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // The check below passes when no wrapper exists yet, or when the existing wrapper unwraps
        // to this same activity; a wrapper from another activity fails it.
        super.onAttach(activity);

        // If the componentContext points to the same activity, then this is a duplicate.
        com.bumptech.glide.e.i(componentContext == null || ComponentManager.unwrap(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContext();

        if (!componentInjected) {
            componentInjected = true;
            FragmentInjector entryPoint = (FragmentInjector) generatedComponent();
            FileManagerDetailsFragment fragment = (FileManagerDetailsFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the fast path skips the lock, and the recheck inside it stops
        // two threads from both building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContext() {
        if (componentContext == null) {
            componentContext = new ContextWrapper(super.getContext(), this);
            contextInjected = com.bumptech.glide.e.B(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, the base context is null and contextInjected is false, so this returns
        // null; once contextInjected is true, the stored wrapper is returned even while the base
        // context is null.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is made on each call, so every cloned inflater carries a context tied to
        // this fragment.
        return inflater.cloneInContext(new ContextWrapper(inflater, this));
    }
}
