/*
 * Binds an app-details screen whose layout embeds three copies of view_app_details, and passes
 * each binding step on to the objects held in i, l and m. Its own dirty bits only record changes
 * reported through onFieldChange and full invalidation. executeBindings sets no view values
 * itself: it clears those bits and then runs executeBindingsOn for i, l and m in turn.
 * invalidateAll, hasPendingBindings and setLifecycleOwner likewise act on this binding first and
 * then on i, l and m, so all four stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.chip.ChipGroup;
import com.utils.antivirustoolkit.R;

public final class AppDetailsScreenBinding extends FragmentAppsMonitoringDetailsBinding {
    /**
     * Describes the included layouts for 18 view slots: slot 1 holds three view_app_details
     * includes, placed at slots 2, 3 and 4.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps each listed view id to a fixed slot from 5 through 17, so none of them overlaps slots 1
     * to 4 used by the includes.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit flags guarded by synchronized(this): 1, 2 and 4 mark a change from local field 0, 1 or
     * 2, and 8 marks a full invalidation.
     */
    public long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        includes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"view_app_details", "view_app_details", "view_app_details"}, new int[]{2, 3, 4}, new int[]{R.layout.view_app_details, R.layout.view_app_details, R.layout.view_app_details});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.backBtn, 5);
        sViewsWithIds.put(R.id.appIconContainer, 6);
        sViewsWithIds.put(R.id.appIconBackground, 7);
        sViewsWithIds.put(R.id.blurView, 8);
        sViewsWithIds.put(R.id.appIcon, 9);
        sViewsWithIds.put(R.id.headerView, 10);
        sViewsWithIds.put(R.id.appName, 11);
        sViewsWithIds.put(R.id.appSettingsBtn, 12);
        sViewsWithIds.put(R.id.clearCacheBtn, 13);
        sViewsWithIds.put(R.id.deleteAppBtn, 14);
        sViewsWithIds.put(R.id.scrollView, 15);
        sViewsWithIds.put(R.id.permissionsTitle, 16);
        sViewsWithIds.put(R.id.permissionsChips, 17);
    }

    public AppDetailsScreenBinding(DataBindingComponent bindingComponent, View root, ImageView appIcon, ImageView appIconBackground,
            FrameLayout appIconContainer, TextView appName, FrameLayout appSettingsBtn, ImageButton backBtn,
            FrameLayout clearCacheBtn, FrameLayout deleteAppBtn, AppInfoViewModel firstDetails, ChipGroup permissionsChips,
            TextView permissionsTitle, AppInfoViewModel secondDetails, AppInfoViewModel thirdDetails) {
        super(bindingComponent, root, appIcon, appIconBackground, appIconContainer, appName, appSettingsBtn, backBtn,
                clearCacheBtn, deleteAppBtn, firstDetails, permissionsChips, permissionsTitle, secondDetails, thirdDetails);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 8 instead of or-ing it in drops any earlier field bits, since a full
            // rebind covers them.
            this.dirtyFlags = 8;
        }
        // i, l and m are invalidated as well; without this, only this binding's flag would change
        // and their views would keep stale values.
        this.i.invalidateAll();
        this.l.invalidateAll();
        this.m.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock first, while i, l and m are queried outside it.
            // Pending work in any one of them makes the result true.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.i.hasPendingBindings()) {
            return true;
        }
        if (this.l.hasPendingBindings()) {
            return true;
        }
        if (this.m.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing, so no variable of this binding drives a view value.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 on local fields 0, 1 and 2 counts as a change. For example, localFieldId
        // 1 with fieldId 0 sets bit 2, while any other fieldId or local id returns false and
        // leaves the flags untouched.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            } else if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            } else {
                return false;
            }
        } else if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read because no view here is set from them; the
            // work is done by the executeBindingsOn calls on i, l and m that follow.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.i);
        ViewDataBinding.executeBindingsOn(this.l);
        ViewDataBinding.executeBindingsOn(this.m);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner goes to the base binding and then to i, l and m, so all four use the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.i.setLifecycleOwner(lifecycleOwner);
        this.l.setLifecycleOwner(lifecycleOwner);
        this.m.setLifecycleOwner(lifecycleOwner);
    }
}
