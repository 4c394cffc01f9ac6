package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

/**
 * Binding with no bound expressions; the dirty bit only tracks a pending pass.
 */
public final class DateBarBindingImpl extends TextPairBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {

        // These ids map to binding-array slots 1 and 2.
        viewIds.put(R.id.bar, 1);

        viewIds.put(R.id.date, 2);

    }

    public long mDirtyFlags;

    /**
     * Instantiates a new date bar binding impl.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public DateBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                              TextView start, TextView end) {
        super(bindingComponent, root, start, end);
        setRootTag(root);
    }

    /**
     * Execute bindings.
     */
    @Override
    public final void executeBindings() {

        synchronized(this) {

            // A pass only clears the pending bit.
            mDirtyFlags = 0;
        }

    }
    /**
     * Checks for pending bindings.
     *
     * @return true, if successful
     */
    @Override
    public final boolean hasPendingBindings() {

        synchronized(this) {

            if (mDirtyFlags != 0) {

                return true;
            }
        }
        return false;
    }

    /**
     * Invalidate all.
     */
    @Override
    public final void invalidateAll() {

        synchronized(this) {
                // This is the sole bit, and the next executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * On field change.
     *
     * @param localFieldId the local field id
     * @param observable   the observable
     * @param fieldId      the field id
     * @return true, if successful
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Nothing is observed, so no change is ever handled.
        return false;
    }

    /**
     * Sets the variable.
     *
     * @param variableId the variable id
     * @param variable   the variable
     * @return always true
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {

        // Any id is accepted and ignored, returning true.
        return true;
    }
}
