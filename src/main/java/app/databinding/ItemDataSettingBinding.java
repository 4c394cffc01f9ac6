/*
 * Finds a consent row's title, description and switch at construction and exposes them as public
 * final fields. With no variables or expressions, the row's text and switch state are set on the
 * views by whatever code uses the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.R;

/**
 * Binding for one consent row: title, description and its switch.
 */
public class ItemDataSettingBinding extends ViewDataBinding {

    public final TextView title;

    public final TextView description;

    public final SwitchCompat toggle;

    public ItemDataSettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.title = root.findViewById(R.id.title);
        this.description = root.findViewById(R.id.description);
        // toggle is a SwitchCompat, so its checked state and listener are set on the view itself.
        // Nothing in this class reads or writes them.
        this.toggle = root.findViewById(R.id.toggle);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Inflates item_data_setting through ViewDataBinding.inflateInternal with no binding component
     * and returns the binding created for that layout.
     */
    public static ItemDataSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_data_setting, root, attachToRoot, null);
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
        // Rejects every variable id, since the row declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
