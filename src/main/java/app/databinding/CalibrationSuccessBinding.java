/*
 * Keeps the continue button, icon and title of the single-sensor success layout, each found by id
 * once in the constructor. The binding binds no data: executeBindings is empty, hasPendingBindings
 * stays false and setVariable rejects every id. The icon and title shown for a sensor must
 * therefore be set on these fields by other code.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.R;


/**
 * Binding for the screen shown after one sensor is calibrated: the continue button, the sensor's icon and name.
 */
public class CalibrationSuccessBinding extends ViewDataBinding {

    public final AppCompatButton continueBtn;
    public final ImageView icon;
    public final TextView title;


    public CalibrationSuccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Lookups run once; because the fields are final, views later replaced in the hierarchy
        // are not picked up again.
        this.continueBtn = root.findViewById(R.id.continueBtn);
        this.icon = root.findViewById(R.id.icon);
        this.title = root.findViewById(R.id.title);
        setRootTag(root);
        invalidateAll();
    }

    /** Inflates fragment_calibration_success and binds it. */
    public static CalibrationSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflate's result goes straight to the constructor with a null DataBindingComponent,
        // bypassing the mapper.
        return new CalibrationSuccessBinding(null, inflater.inflate(R.layout.fragment_calibration_success, root, attachToRoot));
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
