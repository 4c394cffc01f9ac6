/*
 * Concrete binding that looks up the loading container, loader, icon and label by id and passes
 * them, in that order, to its LoadingBinding base. setVariable accepts no id, hasPendingBindings
 * is always false and the binding pass sets nothing, so callers update these views directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

/**
 * Binding for one intro progress row; it binds no expressions.
 */
public final class LoadingBindingImpl extends LoadingBinding {

    public LoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.loadingContainer),
                root.findViewById(R.id.loader),
                root.findViewById(R.id.iconView),
                root.findViewById(R.id.labelText));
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
