package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.model.BatteryFeature;
import com.utils.antivirustoolkit.R;

/**
 * Binding for one battery feature row; it keeps the feature the row shows.
 */
public final class ToggleRowBindingImpl extends ToggleRowBinding {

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
        requestRebind();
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
