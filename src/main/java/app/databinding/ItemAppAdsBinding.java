/*
 * Finds the ad row's container and ad view at construction and exposes them. executeBindings is
 * empty and the other callbacks report no work or reject input.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.R;

/**
 * Binding for the ad row of the app list: the frame that receives the native ad.
 */
public class ItemAppAdsBinding extends ViewDataBinding {

    public final FrameLayout adContainer;

    public final View adView;

    public ItemAppAdsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.adContainer = root.findViewById(R.id.adContainer);
        // adView is typed as plain View, so code that needs a more specific type must cast it.
        this.adView = root.findViewById(R.id.adView);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Inflates item_app_ads. Inside a RecyclerView adapter, pass attachToRoot as false, because
     * the RecyclerView adds rows itself.
     */
    public static ItemAppAdsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_app_ads, root, attachToRoot, null);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
