/*
 * Binds one sensor row. setSensor, or setVariable with id 8, stores the model, sets the dirty flag
 * and requests a rebind. The next binding pass clears the flag and, when a model is present,
 * passes the label view and the SensorType constant named by sensor.getSensor() to
 * c_2.setSensorLabel. hasPendingBindings reports the flag, so it is true from construction until
 * the first pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.model.SensorType;
import com.bumptech.glide.c_2;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.data.models.SensorModel;

/**
 * Binding for one sensor row; the label shows the sensor's name.
 */
public final class SensorItemBaseBindingImpl extends SensorItemBaseBinding {

    /**
     * Plain field, read and written without a lock.
     */
    private boolean dirty;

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
        dirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        SensorModel sensor = this.mSensor;
        if (sensor != null) {
            // SensorType.valueOf throws IllegalArgumentException when the value names no constant,
            // and NullPointerException when it is null.
            c_2.setSensorLabel(this.label, SensorType.valueOf(sensor.getSensor()));
        }
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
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
