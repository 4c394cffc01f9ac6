/*
 * Builds the default ViewModel factory for a fragment, pairing the fragment's assisted class names
 * and factory implementation with the given fallback.
 */
package app.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.inject.FragmentComponent;

import com.moloco.sdk.internal.publisher.f0_2;

import java.util.Objects;

public abstract class HiltViewModelHelper {

    public static DelegatingViewModelFactory createFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        ViewModelComponents components = ((FragmentComponent) (ViewModelFactoriesEntryPoint) f0_2.n(
                ViewModelFactoriesEntryPoint.class, fragment
        )).component.a();

        return new DelegatingViewModelFactory(
                components.entryPoints,
                Objects.requireNonNull(delegateFactory),
                components.provider);
    }
}
