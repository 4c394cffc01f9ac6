/*
 * Keeps the list, the secondary button and the recommendation card of the final calibration
 * success layout, each found by id once in the constructor. No variables or observed fields exist,
 * so the binding overrides return constants and invalidateAll only schedules a rebind. The list's
 * adapter and the button's handler must be set by code holding these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.R;

import com.utils.antivirustoolkit.ui.recommendation.RecommendationView;

/**
 * Binding for the screen shown after the last sensor: the calibrated-sensor list, the continue button and the recommendation card.
 */
public class CalibrationSuccessLastBinding extends ViewDataBinding {

    public final RecyclerView listView;

    public final AppCompatButton secondaryButton;

    public final RecommendationView recommendationView;


    public CalibrationSuccessLastBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All three lookups use ids of this layout; a missing id leaves the final field null.
        this.listView = root.findViewById(R.id.listView);
        this.secondaryButton = root.findViewById(R.id.secondaryButton);
        this.recommendationView = root.findViewById(R.id.recommendationView);
        setRootTag(root);
        invalidateAll();
    }

    /** Inflates fragment_calibration_success_last and binds it. */
    public static CalibrationSuccessLastBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Constructs the binding directly from the inflated view, with a null
        // DataBindingComponent, instead of going through the mapper.
        return new CalibrationSuccessLastBinding(null, inflater.inflate(R.layout.fragment_calibration_success_last, root, attachToRoot));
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
