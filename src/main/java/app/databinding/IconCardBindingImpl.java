/*
 * Finds the dialog's blink image and its two buttons and hands them to the base. Nothing is bound
 * afterward: executeBindings is empty and the other callbacks report no work or reject input.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

/**
 * Binding for the notification dialog with an icon card; it binds no expressions.
 */
public final class IconCardBindingImpl extends IconCardBinding {

    public IconCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Views are passed in the order blinkView, enableButton, disableButton. The base's
        // parameter order decides which field receives each one.
        super(bindingComponent, root,
                root.findViewById(R.id.blinkView),
                root.findViewById(R.id.enableButton),
                root.findViewById(R.id.disableButton));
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
