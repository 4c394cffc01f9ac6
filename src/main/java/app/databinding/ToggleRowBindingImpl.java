package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.model.BatteryFeature;
import com.utils.antivirustoolkit.R;

/**
 * Binding for one battery feature row; it keeps the feature the row shows.
 */
public final class ToggleRowBindingImpl extends ToggleRowBinding {

    /** The features' names, in the order of BatteryFeature. */
    private static final int[] FEATURE_NAMES = {R.string.battery_feature_gps, R.string.battery_feature_nfc,
            R.string.battery_feature_screen_timeout, R.string.battery_feature_bluetooth, R.string.battery_feature_wifi};

    /** Set by the setter and invalidateAll, cleared by a binding pass. */
    private long mDirtyFlags;

    public ToggleRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.title),
                root.findViewById(R.id.icon),
                root.findViewById(R.id.row),
                root.findViewById(R.id.subtitle),
                root.findViewById(R.id.switchButton));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(BatteryFeature batteryFeature) {
        this.viewModel = batteryFeature;
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The row names its feature, in the order of BatteryFeature.
        if (viewModel != null) {
            subtitleText.setText(FEATURE_NAMES[viewModel.ordinal()]);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 3) {
            setViewModel((BatteryFeature) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
