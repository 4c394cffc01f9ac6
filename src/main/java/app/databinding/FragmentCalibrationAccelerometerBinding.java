/*
 * Looks up the calibration screen's button and binds the included container layout as a child
 * binding. Every rebind and pending check then goes to that child, because the screen declares no
 * variables of its own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.R;

/**
 * Binding for the accelerometer calibration screen: the shake video container and the next button.
 */
public class FragmentCalibrationAccelerometerBinding extends ViewDataBinding {

    public final AppCompatButton nextButton;

    public final AnimationContainerBinding content;

    public FragmentCalibrationAccelerometerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.nextButton = root.findViewById(R.id.nextButton);
        // DataBindingUtil.bind returns the binding already attached to the included view or
        // creates one, and setContainedBinding registers it as this binding's child.
        this.content = DataBindingUtil.bind(root.findViewById(R.id.content));
        setContainedBinding(this.content);
        // setRootTag stores this binding on the root view, so DataBindingUtil.getBinding can
        // return this instance for the view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * inflateInternal inflates fragment_calibration_accelerometer and returns the binding the data
     * binding mapper creates for it, with no binding component.
     */
    public static FragmentCalibrationAccelerometerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_calibration_accelerometer, root, attachToRoot, null);
    }

    @Override
    protected void executeBindings() {
        executeBindingsOn(this.content);
    }

    /**
     * Marks the child dirty before scheduling this binding's own pass, so the next executeBindings
     * finds work in content.
     */
    @Override
    public void invalidateAll() {
        this.content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists only in the child, so the child's answer is this binding's answer.
        if (this.content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable id is accepted, and returning false tells the caller the id is unknown here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
