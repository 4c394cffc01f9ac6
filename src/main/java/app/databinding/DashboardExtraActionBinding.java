/*
 * Keeps the extra actions' sheet view and recycler, found once by id, plus a DashboardViewModel
 * reference. setVariable refuses every id, so the model arrives only through setViewModel, which
 * also requests a rebind, or by writing the public field, which requests nothing. The recycler's
 * contents are not bound here, since executeBindings is empty.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.DashboardViewModel;
import com.utils.antivirustoolkit.R;

/**
 * Binding for the dashboard extra actions: the sheet and its action list.
 */
public class DashboardExtraActionBinding extends ViewDataBinding {

    public final View bottomSheet;

    public final RecyclerView dashboardRecycler;

    public DashboardViewModel viewModel;

    public DashboardExtraActionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.bottomSheet = root.findViewById(R.id.bottomSheet);
        this.dashboardRecycler = root.findViewById(R.id.dashboardRecycler);
        setRootTag(root);
        invalidateAll();
    }

    public static DashboardExtraActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns the mapper's binding for view_dashboard_extra_action, with no
        // DataBindingComponent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_dashboard_extra_action, root, attachToRoot, null);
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
        // Stores the model first, so it is in place when the requested rebind runs.
        this.viewModel = viewModel;
        requestRebind();
    }
}
