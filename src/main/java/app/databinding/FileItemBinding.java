/*
 * Binding for a file list row that has no bound variables. It keeps only the dirty-flag
 * bookkeeping the runtime expects, so a rebind pass just clears the flag and touches no views. Six
 * view ids are mapped to slots 1 to 6.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

public final class FileItemBinding extends GeneratedFileItemBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.icon, 1);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.name, 2);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.size, 3);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.lastModified, 4);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.checkedMark, 5);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.uncheckedMark, 6);
    }

    public FileItemBinding(DataBindingComponent bindingComponent, View root, ViewGroup container) {
        super(bindingComponent, root, container);
        setRootTag(root);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding sets; it keeps hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view reads data here, so executing only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags;
}
