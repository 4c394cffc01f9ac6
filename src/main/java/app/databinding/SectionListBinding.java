/*
 * Binds the section-list screen, whose bound model is the AnalyticsCategory handed to the included
 * toolbar binding. setModel sets dirty bit 0x2 and requests a rebind. executeBindings snapshots
 * and clears the bits, re-applies the model to the toolbar when bit 0x2 or the invalidate bit 0x10
 * is set, and then always runs the toolbar's pending bindings. Toolbar changes arrive through
 * onFieldChange on local slot 0 and set bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AnalyticsCategory;
import app.main.MainViewModel;
import app.observe.ListActionHandler;
import com.utils.antivirustoolkit.R;

public final class SectionListBinding extends SectionListBindingBase {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        // Three slots: the root at 0, the toolbar include at 1 and the recycler at 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"view_toolbar"}, new int[]{1}, new int[]{R.layout.view_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.sectionRecyclerView, 2);
    }

    public SectionListBinding(DataBindingComponent component, View root, RecyclerView sectionRecyclerView, ToolbarBinding viewToolbar) {
        super(component, root, sectionRecyclerView, viewToolbar);
        setRootTag(root);
    }

    @Override
    public final void setModel(AnalyticsCategory model) {
        this.model = model;
        synchronized (this) {
            // 0x2 lies inside the 0x12 mask tested by executeBindings.
            dirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long modelDirty;
        AnalyticsCategory model;
        synchronized (this) {
            // Copy and clear under the lock so that a change during the pass is kept for the next
            // one.
            modelDirty = dirtyFlags;
            dirtyFlags = 0x0l;
        }
        model = this.model;
        // Example: after setModel the flags are 0x2, and 0x2 & 0x12 is non-zero, so the toolbar
        // gets the model; a toolbar change alone (0x1) skips this step.
        if ((modelDirty & 0x12l) != 0l) {
            this.toolbarBinding.setModel(model);
        }
        // Runs on every pass so the toolbar's own changes are flushed together with the parent's.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding or the included toolbar has unapplied changes.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 matches the 0x12 mask, and the toolbar is invalidated too, so both rebind
            // fully.
            dirtyFlags = 0x10l;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    private boolean onChangeToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
        // Only the whole-object notification (field id 0) is recorded, as bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the toolbar binding; other slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The toolbar shares this lifecycle owner for its LiveData observation.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            MainViewModel mainViewModel = (MainViewModel) variable;
        } else if (11 == variableId) {
            ListActionHandler adapterListener = (ListActionHandler) variable;
        } else if (7 == variableId) {
            setModel((AnalyticsCategory) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
