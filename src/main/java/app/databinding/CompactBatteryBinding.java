/*
 * Binds an AnalyticsCategory item into a compact battery info screen whose included toolbar has
 * its own ToolbarBinding. setItem marks 0x2 and invalidateAll sets 0x10, while a toolbar change
 * reported through onFieldChange slot 0 sets 0x1. executeBindings pushes the item into the
 * toolbar, then runs the toolbar's pending bindings. Invalidation, pending checks and the
 * lifecycle owner are all forwarded to the toolbar as well.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.utils.antivirustoolkit.ui.recommendation.RecommendationView;
import app.info.DeviceInfoViewModel;
import app.main.MainViewModel;
import app.model.AnalyticsCategory;

public final class CompactBatteryBinding extends BaseBatteryBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots cover indexes 0 to 7. view_toolbar is included inside the view at index 1,
        // and its binding sits at index 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            1, new String[] {"view_toolbar"},
            new int[] {2}, new int[] {com.utils.antivirustoolkit.R.layout.view_toolbar});
        // The other ids fill slots 3 to 7, from shareBtn at 3 to recommendationView at 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.shareBtn, 3);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.dataContainer, 4);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.infoRecycler, 5);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.copyBtn, 6);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.recommendationView, 7);
    }

    public CompactBatteryBinding(DataBindingComponent bindingComponent, View root, MaterialButton copyBtn,
            RecyclerView infoRecycler, RecommendationView recommendationView, AppCompatImageButton settingsBtn,
            ToolbarBinding toolbar) {
        super(bindingComponent, root, copyBtn, infoRecycler, recommendationView, settingsBtn, toolbar);
        setRootTag(root);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The toolbar keeps separate flags, so it has to be invalidated on its own.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar counts as pending for this binding even when mDirtyFlags is zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 7 routes to setItem, the same id it notifies. Ids 6 and 11 also return true and any
        // other id returns false; a wrong-typed value fails its cast.
        if (7 == variableId) {
            setItem((AnalyticsCategory) variable);
        }
        else if (6 == variableId) {
            MainViewModel mainViewModel = (MainViewModel) variable;
        }
        else if (11 == variableId) {
            DeviceInfoViewModel globals = (DeviceInfoViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(AnalyticsCategory Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the included toolbar, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true so the runtime schedules a rebind; other field
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included toolbar gets the same lifecycle owner as this screen.
        toolbar.setLifecycleOwner(owner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting the flags in one locked step means a setItem that arrives
            // during binding triggers a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AnalyticsCategory item = mItem;

        // 0x12 is setItem's 0x2 plus invalidateAll's 0x10. After invalidateAll, 0x10 & 0x12 =
        // 0x10, so the toolbar gets the current item even if it is null.
        if ((dirtyFlags & 0x12L) != 0) {
            this.toolbar.setModel(item);
        }
        // This runs on every pass, after setModel, so the toolbar's own work follows the new
        // model.
        executeBindingsOn(toolbar);
    }
    // bit 0: toolbar changed, bit 1: item changed, bit 4: everything invalidated
    public long mDirtyFlags;
}
