/*
 * Binding for a row with a title, a data label and a switch. It has no variables and keeps one
 * dirty flag for the rebind cycle; executeBindings clears the flag without touching the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

public final class SwitchItemBinding extends SwitchItemBindingBase {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        // Slots 1 to 3 hold the title, data and switch; slot 0 is the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        viewIds.put(R.id.data, 2);
        viewIds.put(R.id.switchCompat, 3);
    }

    public SwitchItemBinding(DataBindingComponent component, View root, TextView titleView, SwitchCompat switchView, TextView dataView) {
        super(component, root, titleView, switchView, dataView);
        setRootTag(root);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0l;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value leaves the binding pending until executeBindings resets it.
            dirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, with no value stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
