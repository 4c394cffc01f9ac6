/*
 * Turns the row's sensor name into its label and icon. Either setter stores its value, marks the
 * binding dirty and asks for a rebind. The later executeBindings parses the name into a SensorType
 * and hands the name and icon views to c_2. The dirty flag also serves as the answer to
 * hasPendingBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.c_2;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.data.models.SensorModel;

import app.model.SensorType;

/**
 * Binding for one row of the calibration list: the sensor's label and icon, from its name.
 */
public final class BaseSensorItemBindingImpl extends BaseSensorItemBinding {

    /** Set by the setters; data binding runs executeBindings only while it is set. */
    private boolean dirty = true;

    public BaseSensorItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The views are found by id and passed up to the base constructor. No invalidateAll runs
        // here, because dirty already starts true.
        super(root, root.findViewById(R.id.icon), root.findViewById(R.id.name), root.findViewById(R.id.status),
                root.findViewById(R.id.statusTitle), root.findViewById(R.id.rootLayout), bindingComponent);
        setRootTag(root);
    }

    @Override
    public void setSensorName(String sensorName) {
        this.mSensorName = sensorName;
        dirty = true;
        requestRebind();
    }

    @Override
    public void setSensorModel(SensorModel sensorModel) {
        this.mSensorModel = sensorModel;
        dirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Cleared before the work, so a setter called during binding marks the row dirty again.
        dirty = false;
        String sensorName = this.mSensorName;
        if (sensorName != null) {
            // valueOf needs an exact, case-sensitive constant name and throws
            // IllegalArgumentException for any other string. A null name skips both calls and
            // leaves the views as they were.
            SensorType type = SensorType.valueOf(sensorName);
            c_2.setSensorLabel(this.name, type);
            c_2.setSensorSuccessIcon(this.icon, type);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
