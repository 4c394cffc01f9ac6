package fragmentcomponent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.HiltViewModelHelper;

import generatedcomponent.ComponentOwner;

/**
 * Base of a fragment whose view models the app's own factory builds: it holds the fragment's
 * component, built on first use from the hosting application.
 */
public abstract class InjectedFragment extends Fragment implements ComponentOwner {
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public Object generatedComponent() {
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
     * View models listed by the component come from the app's own factory, all others from the
     * fragment's default one.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
