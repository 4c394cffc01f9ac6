package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

/**
 * Settings prompt binding with no bound expressions. It only tracks whether a pass is pending.
 */
public final class SettingsPromptBindingImpl extends SettingsPromptBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {

        // These ids map to binding-array slots 1–4.
        viewIds.put(R.id.indicator, 1);

        viewIds.put(R.id.title, 2);

        viewIds.put(R.id.details, 3);

        viewIds.put(R.id.openSettings, 4);

    }

    public long mDirtyFlags;

    /**
     * Instantiates a new settings prompt binding impl.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public SettingsPromptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                     TextView details, ImageView indicator, ConstraintLayout rootLayout,
                                     AppCompatButton openSettings, TextView title) {
        // Arguments are forwarded by position as details, indicator, root layout, open-settings
        // button, then title. Swapping two of the same type would go unnoticed.
        super(bindingComponent, root, details, indicator, rootLayout, openSettings, title);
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
                // This is the only bit used, and it stays set until the next pass.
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
        // Nothing is observed, so no change is handled.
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
