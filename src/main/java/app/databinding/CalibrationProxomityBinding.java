/*
 * Wraps the proximity calibration layout: the constructor finds the progress frame and the
 * recommendation card by id. It wraps the frame in a CalibrationProgressLayoutBinding, so the ring
 * is reached through progressLayout. Nothing is data-bound, so the overrides return constants and
 * invalidateAll only schedules a rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.R;

import com.utils.antivirustoolkit.ui.recommendation.RecommendationView;

/**
 * Binding for the proximity calibration screen: the progress ring and the recommendation card.
 */
public class CalibrationProxomityBinding extends ViewDataBinding {

    public final CalibrationProgressLayoutBinding progressLayout;

    public final RecommendationView recommendationView;


    public CalibrationProxomityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The nested wrapper is a plain class, not a ViewDataBinding, so it is not registered with
        // setContainedBinding and takes no part in rebinds.
        this.progressLayout = new CalibrationProgressLayoutBinding(root.findViewById(R.id.progressLayout));
        this.recommendationView = root.findViewById(R.id.recommendationView);
        setRootTag(root);
        invalidateAll();
    }

    /** Inflates fragment_calibration_proxomity and binds it. */
    public static CalibrationProxomityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Skips the data binding mapper and calls the constructor directly, with a null
        // DataBindingComponent, on whatever inflate returns.
        return new CalibrationProxomityBinding(null, inflater.inflate(R.layout.fragment_calibration_proxomity, root, attachToRoot));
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
