package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.data.models.SensorModel;

/**
 * Binding for one sensor row; the label shows the sensor name.
 */
public final class SensorItemBaseBindingImpl extends SensorItemBaseBinding {

    public SensorItemBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.contentLayout),
                root.findViewById(R.id.label));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSensor(SensorModel sensor) {
        this.mSensor = sensor;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        SensorModel sensor = this.mSensor;
        if (sensor != null) {
            this.label.setText(sensor.getSensor());
        }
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
        if (variableId == 8) {
            setSensor((SensorModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
