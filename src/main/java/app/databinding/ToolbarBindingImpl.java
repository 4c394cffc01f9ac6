package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.model.AnalyticsCategory;

import com.utils.antivirustoolkit.R;

/**
 * Binds the toolbar title from an AnalyticsCategory through c_2.P. The back and demo views are
 * only located.
 */
public final class ToolbarBindingImpl extends ToolbarBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {

        viewIds.put(R.id.backBtn, 2);

        viewIds.put(R.id.demoMode, 3);

    }

    /**
     * Bits: 0x1 means the model was replaced and 0x2 means a full invalidation.
     */
    public long mDirtyFlags;

    /**
     * Instantiates a new toolbar binding impl.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public ToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, ImageButton back,
                              TextView demo, TextView title) {
        super(bindingComponent, root, back, demo, title);
        setRootTag(root);
    }

    /**
     * Sets the model.
     *
     * @param model the new model
     */
    @Override
    public final void setModel(@Nullable AnalyticsCategory model) {

        this.model = model;
        synchronized(this) {

            // The bit is raised before requestRebind so the scheduled pass sees the change.
            mDirtyFlags |= 0x1L;
        }
        // 7 is the variable id that setVariable routes to setModel.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Execute bindings.
     */
    @Override
    public final void executeBindings() {

        long dirtyFlags = 0;
        // The bits are snapshotted and cleared in one locked step, so a concurrent setModel
        // schedules a new pass instead of being lost.
        synchronized(this) {

            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        AnalyticsCategory model = this.model;

        // 0x3 = 0x1 | 0x2. A null model is passed through as is.
        if ((dirtyFlags & 0x3L) != 0) {

            com.bumptech.glide.c_2.setSectionDescription(this.titleView, model);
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
                // 0x2 lies in the 0x3 mask, so the title is rewritten.
                mDirtyFlags = 0x2L;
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
        // The model is a plain field, not observed, so nothing reports field changes.
        return false;
    }

    /**
     * Sets the variable.
     *
     * @param variableId the variable id
     * @param variable   the variable
     * @return true, if successful
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {

        boolean variableSet = true;
        // Any other id returns false.
        if (7 == variableId) {

            setModel((AnalyticsCategory) variable);
        }
        else {

            variableSet = false;
        }
            return variableSet;
    }
}
