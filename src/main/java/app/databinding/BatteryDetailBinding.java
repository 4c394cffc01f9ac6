/*
 * Binds an AnalyticsCategory item into a battery detail screen that embeds a toolbar layout with
 * its own ToolbarBinding. setItem marks bit 0x2 and schedules a rebind; executeBindings then
 * passes the item to toolbar.setModel and always runs the toolbar's own pending bindings. Change
 * signals from the toolbar arrive through onFieldChange slot 0 and set bit 0x1. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each forward to the toolbar too, so the parent and the
 * included binding stay in step.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.battery.BatteryViewModel;
import com.google.android.material.button.MaterialButton;
import com.utils.antivirustoolkit.ui.recommendation.RecommendationView;
import app.main.MainViewModel;
import app.model.AnalyticsCategory;

public final class BatteryDetailBinding extends FragmentInfoBatteryBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots cover indexes 0 to 12. The view_toolbar layout is included inside the
        // view at index 0, and its binding occupies index 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
            0, new String[] {"view_toolbar"},
            new int[] {1}, new int[] {com.utils.antivirustoolkit.R.layout.view_toolbar});
        // The remaining views take slots 2 to 12, for example shareBtn at 2 and
        // openBatterySettingsBtn at 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.shareBtn, 2);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.dataContainer, 3);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.level, 4);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.temperature, 5);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.infoRecycler, 6);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.copyBtn, 7);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.shadowView, 8);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.batteryView, 9);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.recommendationView, 10);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.energyRecycler, 11);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.openBatterySettingsBtn, 12);
    }

    public BatteryDetailBinding(DataBindingComponent bindingComponent, View root, ImageView batteryView,
            MaterialButton copyBtn, RecyclerView energyRecycler, RecyclerView infoRecycler, TextView level,
            AppCompatButton openBatterySettingsBtn, RecommendationView recommendationView, ImageView shadowView,
            AppCompatImageButton shareBtn, TextView temperature, ToolbarBinding toolbar) {
        super(bindingComponent, root, batteryView, copyBtn, energyRecycler, infoRecycler, level,
            openBatterySettingsBtn, recommendationView, shadowView, shareBtn, temperature, toolbar);
        setRootTag(root);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The toolbar is invalidated too, because its flags are kept apart from this binding's
        // flags.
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
        // The included toolbar's pending work also counts, so a toolbar change makes this binding
        // report pending even when its own flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 7 matches the id setItem passes to notifyPropertyChanged. Recognised ids return true
        // and unknown ones return false, and a value of the wrong type throws ClassCastException
        // at its cast.
        if (7 == variableId) {
            setItem((AnalyticsCategory) variable);
        }
        else if (6 == variableId) {
            MainViewModel mainViewModel = (MainViewModel) variable;
        }
        else if (11 == variableId) {
            BatteryViewModel globals = (BatteryViewModel) variable;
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
        // Slot 0 is the only local field, the included toolbar; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // Only field id 0 from the toolbar marks bit 0x1. Returning true tells the runtime the
        // change matters and schedules a rebind; returning false drops the notification.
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
        // Forwarding the owner lets the included toolbar observe the same lifecycle as this
        // screen.
        toolbar.setLifecycleOwner(owner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AnalyticsCategory item = mItem;

        // 0x12 combines setItem's 0x2 with invalidateAll's 0x10. A toolbar-only change (0x1) gives
        // 0x1 & 0x12 = 0, so setModel is skipped.
        if ((dirtyFlags & 0x12L) != 0) {
            this.toolbar.setModel(item);
        }
        // The toolbar's pending bindings run on every pass, after setModel, so the toolbar renders
        // the model it was just given.
        executeBindingsOn(toolbar);
    }
    // bit 0: toolbar changed, bit 1: item changed, bit 4: everything invalidated
    public long mDirtyFlags;
}
