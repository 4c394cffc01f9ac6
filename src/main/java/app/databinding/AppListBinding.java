/*
 * Binds the app-list screen. An AnalyticsCategory is passed on to the included toolbar binding,
 * and an AppsViewModel's app-list LiveData is observed to decide the clearSortButton visibility.
 * Setters and change callbacks only OR bits into dirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits and updates just the views tied to set bits: 0x1 is an
 * app-list change, 0x2 a toolbar change, 0x4 the model, 0x10 the list model and 0x20 a full
 * invalidate. Every pass ends by running the toolbar binding's own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AnalyticsCategory;
import app.main.MainViewModel;
import app.monitoring.AppsViewModel;
import com.utils.antivirustoolkit.R;

import java.util.List;

public final class AppListBinding extends AppListBindingBase {
    /**
     * Sized for 11 binding slots. The toolbar include takes slot 2 of the root at index 0, and
     * viewIds fill slots 3 to 10.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps each layout view id to its slot in the bound-views array, so R.id.appsRecycler is slot
     * 9 and R.id.progressBar slot 10.
     */
    public static final SparseIntArray viewIds;
    /**
     * Pending-change bits, read and written only while holding the lock on this binding.
     */
    public long dirtyFlags;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(0, new String[]{"view_toolbar"}, new int[]{2}, new int[]{R.layout.view_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.horizontalScroll, 3);
        viewIds.put(R.id.permissionsAction, 4);
        viewIds.put(R.id.filterValue, 5);
        viewIds.put(R.id.sortAction, 6);
        viewIds.put(R.id.sortValue, 7);
        viewIds.put(R.id.clearSort, 8);
        viewIds.put(R.id.appsRecycler, 9);
        viewIds.put(R.id.progressBar, 10);
    }

    public AppListBinding(DataBindingComponent component, View root, RecyclerView appsRecycler, ImageButton clearSortButton, TextView filterValueView, LinearLayout horizontalScroll, ProgressBar progressBar, LinearLayout permissionsAction, TextView sortValueView, ToolbarBinding toolbarBinding) {
        super(component, root, appsRecycler, clearSortButton, filterValueView, horizontalScroll, progressBar, permissionsAction, sortValueView, toolbarBinding);
        setRootTag(root);
    }

    @Override
    public final void setModel(AnalyticsCategory model) {
        this.model = model;
        synchronized (this) {
            // Only bit 0x4 is set, so the next pass re-applies the model to the toolbar without
            // re-reading the app list.
            dirtyFlags |= 0x4l;
        }
        // Tells property listeners that variable 7 changed; 7 is also the id setVariable routes to
        // setModel.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void setListData(AppsViewModel listModel) {
        this.listModel = listModel;
        synchronized (this) {
            // Bit 0x10 lies inside the 0x31 mask, so the next pass re-fetches the list LiveData
            // and re-registers its observer.
            dirtyFlags |= 0x10l;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long modelDirty;
        LiveData appsRecyclerTypeRegisterToAppListModelAppList;
        List appsRecyclerTypeRegisterToAppListModelAppListGetValue;
        boolean appsRecyclerTypeRegisterToAppListModelAppListSizeInt0;
        AppsViewModel listModel;
        AnalyticsCategory model;
        synchronized (this) {
            // Copy and clear under the lock so that a change arriving during this pass sets fresh
            // bits for the next one instead of being lost.
            modelDirty = dirtyFlags;
            dirtyFlags = 0x0l;
        }
        model = this.model;
        listModel = this.listModel;
        appsRecyclerTypeRegisterToAppListModelAppList = null;
        appsRecyclerTypeRegisterToAppListModelAppListGetValue = null;
        // 0x31 covers the app-list change, the list model and a full invalidate. For example,
        // after setListData alone the flags are 0x10, and 0x10 & 0x31 is non-zero.
        if ((modelDirty & 0x31l) != 0l) {
            if (listModel != null) {
                appsRecyclerTypeRegisterToAppListModelAppList = listModel.getAppList();
            }
            // Slot 0 tracks the current list LiveData, replacing any earlier one; with a null
            // listModel, null is passed here.
            updateLiveDataRegistration(0, appsRecyclerTypeRegisterToAppListModelAppList);
            appsRecyclerTypeRegisterToAppListModelAppListGetValue = appsRecyclerTypeRegisterToAppListModelAppList != null ? (List) appsRecyclerTypeRegisterToAppListModelAppList.getValue() : null;
            // A null LiveData or null value counts as size 0, so the flag is true only for a list
            // with at least one entry: three apps give true, an empty list false.
            appsRecyclerTypeRegisterToAppListModelAppListSizeInt0 = (appsRecyclerTypeRegisterToAppListModelAppListGetValue != null ? appsRecyclerTypeRegisterToAppListModelAppListGetValue.size() : 0) > 0;
        } else {
            appsRecyclerTypeRegisterToAppListModelAppListSizeInt0 = false;
        }
        if ((modelDirty & 0x31l) != 0l) {
            // The flag is passed with clearSortButton to setVisible; when the 0x31 bits are clear
            // this call is skipped.
            com.bumptech.glide.c_2.setVisible(this.clearSortButton, appsRecyclerTypeRegisterToAppListModelAppListSizeInt0);
        }
        // 0x24 covers the model bit and a full invalidate, so a list-only change leaves the
        // toolbar model alone.
        if ((modelDirty & 0x24l) != 0l) {
            this.toolbarBinding.setModel(model);
        }
        // Runs on every pass so that the toolbar's own pending changes are applied in the same
        // pass as the parent's.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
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
            // Assigns rather than ORs. 0x20 matches both the 0x31 and 0x24 masks, so the next pass
            // rebinds everything; the toolbar is invalidated as well.
            dirtyFlags = 0x20l;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Handles local field 1. Only the whole-object notification (field id 0) is recorded, as bit
     * 0x2; other field ids report no change.
     */
    private boolean onChangeToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }

    /**
     * Called when the observed app-list LiveData emits. It records bit 0x1 so the clearSortButton
     * visibility is recomputed on the next pass.
     */
    private boolean onChangeListModelAppList(MutableLiveData appList, int fieldId) {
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
        switch (localFieldId) {
            case 0:
                return onChangeListModelAppList((MutableLiveData) object, fieldId);
            case 1:
                return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included toolbar observes its LiveData under the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setListData((AppsViewModel) variable);
        } else if (6 == variableId) {
            MainViewModel mainViewModel = (MainViewModel) variable;
        } else if (7 == variableId) {
            setModel((AnalyticsCategory) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
