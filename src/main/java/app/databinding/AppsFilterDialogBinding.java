/*
 * Inflates the filter dialog layout and keeps four views found by id: the title, the list and the
 * two buttons. No variables are bound, so executeBindings is empty and hasPendingBindings is
 * always false. Filling the list and wiring the buttons is left to code that holds this binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;

/**
 * Binding for the folder filter dialog: title, folder list, reset and apply buttons.
 */
public class AppsFilterDialogBinding extends ViewDataBinding {

    public final TextView title;

    public final RecyclerView list;

    public final AppCompatButton resetButton;

    public final AppCompatButton applyButton;

    public AppsFilterDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each lookup runs once here; a missing id leaves that final field null for the binding's
        // whole life.
        this.title = root.findViewById(R.id.title);
        this.list = root.findViewById(R.id.list);
        this.resetButton = root.findViewById(R.id.resetButton);
        this.applyButton = root.findViewById(R.id.applyButton);
        setRootTag(root);
        invalidateAll();
    }

    public static AppsFilterDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns the mapper's binding for dialog_apps_filter, attached to root only when
        // attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_apps_filter, root, attachToRoot, null);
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
