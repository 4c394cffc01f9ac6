/*
 * Finds a storage row's icon, title and subtitle and stores the MemoryType item a caller sets,
 * then schedules a rebind. executeBindings is empty, so the item is not written into the views
 * here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.memory.MemoryType;
import com.utils.antivirustoolkit.R;

/**
 * Binding for one storage usage row; it keeps the storage item the row shows.
 */
public final class ImageCardBindingImpl extends ImageCardBinding {

    public ImageCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // This base takes the root first and the binding component last, unlike the other
        // constructors here, so the argument order must match that signature.
        super(
                root,
                root.findViewById(R.id.iconView),
                root.findViewById(R.id.titleText),
                root.findViewById(R.id.subtitleText),
                bindingComponent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(MemoryType item) {
        // Only stores the item. setVariable rejects every id, so this setter is the one way in.
        this.item = item;
        requestRebind();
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
