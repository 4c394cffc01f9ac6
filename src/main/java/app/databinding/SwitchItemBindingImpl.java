package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

/**
 * Binding with no bound expressions. The views in viewIds are only located, and the single dirty
 * bit just tracks whether a pass is pending.
 */
public final class SwitchItemBindingImpl extends IconSwitchBinding {

    /**
     * These ids map to binding-array slots 1–7.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {

        viewIds.put(R.id.animation_container, 1);

        viewIds.put(R.id.close, 2);

        viewIds.put(R.id.title, 3);

        viewIds.put(R.id.details, 4);

        viewIds.put(R.id.switch_container, 5);

        viewIds.put(R.id.action, 6);

        viewIds.put(R.id.switchCompat, 7);

    }

    public long mDirtyFlags;

    /**
     * Instantiates a new switch item binding impl.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public SwitchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                 ImageView close, SwitchCompat action) {
        super(bindingComponent, root, close, action);
        setRootTag(root);
    }

    /**
     * Execute bindings.
     */
    @Override
    public final void executeBindings() {

        // There is nothing to bind, so a pass only clears the pending bit.
        synchronized(this) {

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
                // 0x1 is the only bit used, and it stays set until the next executeBindings.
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
        // No observables are registered, so there is never a field change to handle.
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

        // Any id is accepted and the value ignored; the result is always true.
        return true;
    }
}
