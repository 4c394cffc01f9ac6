/*
 * Inflates the sort dialog layout and keeps its list and apply button, found once by id in the
 * constructor. There are no variables or observed fields, so the binding overrides do nothing
 * beyond invalidateAll scheduling a rebind, and setVariable refuses every id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;

/**
 * Binding for the app sort dialog: the order list and the apply button.
 */
public class AppsSortDialogBinding extends ViewDataBinding {

    public final RecyclerView list;

    public final AppCompatButton applyButton;

    public AppsSortDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.list = root.findViewById(R.id.list);
        this.applyButton = root.findViewById(R.id.applyButton);
        setRootTag(root);
        invalidateAll();
    }

    public static AppsSortDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflation goes through ViewDataBinding.inflateInternal with no DataBindingComponent, so
        // the binding class returned is the one the mapper registers for dialog_apps_sort.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_apps_sort, root, attachToRoot, null);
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
