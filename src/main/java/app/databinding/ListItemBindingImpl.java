/*
 * Concrete binding that hands the add button, the list and the empty-state text, found by id, to
 * its ListItemBinding base and then tags the root as bound. It binds no variables or expressions,
 * so a binding pass does nothing and hasPendingBindings is always false.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

/**
 * Binding for the permission request screen; it binds no expressions.
 */
public final class ListItemBindingImpl extends ListItemBinding {

    public ListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.addButton),
                root.findViewById(R.id.list),
                root.findViewById(R.id.emptyText));
        setRootTag(root);
        invalidateAll();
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
