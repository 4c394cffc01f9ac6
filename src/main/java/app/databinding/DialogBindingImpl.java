/*
 * Binding for a two-button dialog. The public constructor maps six view slots from the root with
 * viewIdMap, and the private one hands the description and both buttons to TwoButtonBaseBinding.
 * No expressions are bound, so the dirty flags only drive hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.R;

public final class DialogBindingImpl extends TwoButtonBaseBinding  {

    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.dialogBody, 1);
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.description, 3);
        viewIdMap.put(R.id.positiveButton, 4);
        viewIdMap.put(R.id.negativeButton, 5);
    }

    /**
     * Starting at -1 keeps hasPendingBindings true until the constructor's invalidateAll replaces
     * it with 1.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public DialogBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Six slots with no included layouts; slots 1 to 5 are located through viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    // Builds the binding from the views found by mapBindings.
    private DialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Per viewIdMap, slot 3 is the description, slot 5 the negative button and slot 4 the
        // positive button; this order has to match the TwoButtonBaseBinding constructor.
        super(bindingComponent, root, (TextView) objects[3],
                (AppCompatButton) objects[5], (AppCompatButton) objects[4]);
        ((ConstraintLayout) objects[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id is reported as set, and the value is ignored.
        return true;
    }

}
