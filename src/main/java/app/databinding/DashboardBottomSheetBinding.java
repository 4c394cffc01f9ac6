/*
 * Keeps the sheet content and the terms and privacy texts of the dashboard bottom sheet, found
 * once by id, together with a DashboardViewModel reference. The model can only be set through
 * setViewModel or the public field, because setVariable refuses every id. setViewModel also asks
 * for a rebind, while writing the field directly does not.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dashboard.DashboardViewModel;
import com.utils.antivirustoolkit.R;

/**
 * Binding for the dashboard bottom sheet: its content and the terms and privacy links.
 */
public class DashboardBottomSheetBinding extends ViewDataBinding {

    public final View sheetContent;

    public final TextView termsText;

    public final TextView privacyText;

    /**
     * Public and mutable, so any holder may read or replace the model without going through
     * setViewModel.
     */
    public DashboardViewModel viewModel;

    public DashboardBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.sheetContent = root.findViewById(R.id.sheetContent);
        this.termsText = root.findViewById(R.id.termsText);
        this.privacyText = root.findViewById(R.id.privacyText);
        setRootTag(root);
        invalidateAll();
    }

    public static DashboardBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_dashboard_bottomsheet, root, attachToRoot, null);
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

    public void setViewModel(DashboardViewModel viewModel) {
        // Replaces the model reference and then schedules a rebind pass.
        this.viewModel = viewModel;
        requestRebind();
    }
}
