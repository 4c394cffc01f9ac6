/*
 * Binds the dashboard layout. setDashboardModel and setExtraActionModel store their models and set
 * dirty bits. executeBindings reads those bits to toggle contentLayout from
 * MainViewModel.isEnabled() and to hand the DashboardViewModel to both included child bindings.
 * The children are treated as part of this binding: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each reach them too. In mDirtyFlags, 0x1 and 0x2 mark
 * child changes, 0x4 the dashboard model, 0x8 the extra-action model and 0x10 invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.dashboard.DashboardViewModel;
import app.main.MainViewModel;

import com.utils.antivirustoolkit.R;

public final class DashboardBindingImpl extends DashboardBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    static {
        // The 14 slots cover view indices 0 to 13. The view at index 0 includes the bottom sheet
        // layout at index 4, and the view at index 1 includes the extra-action layout at index 3.
        // The views with plain ids take indices 5 to 13.
        includedLayouts = new IncludedLayouts(
            14);
        includedLayouts.setIncludes(
                    0,

            new String[] { "view_dashboard_bottomsheet" },
            new int[] { 4 },
            new int[] { R.layout.view_dashboard_bottomsheet });
        includedLayouts.setIncludes(
                    1,

            new String[] { "view_dashboard_extra_action" },
            new int[] { 3 },
            new int[] { R.layout.view_dashboard_extra_action });

        viewIds = new SparseIntArray();

        viewIds.put(R.id.frameLayout, 5);

        viewIds.put(R.id.lottieAnimationView, 6);

        viewIds.put(R.id.mainScanBtn, 7);

        viewIds.put(R.id.mainScanBtnContainer, 8);

        viewIds.put(R.id.imageView3, 9);

        viewIds.put(R.id.scanText, 10);

        viewIds.put(R.id.textView1, 11);

        viewIds.put(R.id.textView2, 12);

        viewIds.put(R.id.arrow, 13);

    }

    public long mDirtyFlags;

    /**
     * Instantiates a new dashboard binding impl.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public DashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                DashboardBottomSheetBinding bottomSheet, DashboardExtraActionBinding extraAction,
                                ConstraintLayout container, FrameLayout frameLayout, FrameLayout mainFrame,
                                ConstraintLayout mainScanBtnContainer) {
        // By argument position, the superclass stores container as contentLayout, frameLayout as
        // mainFrame, mainFrame as scanFrame and mainScanBtnContainer as bottomContainer.
        super(bindingComponent, root, bottomSheet, extraAction, container, frameLayout, mainFrame, mainScanBtnContainer);
        setRootTag(root);
    }

    /**
     * Sets the dashboard model.
     *
     * @param dashboardModel the new dashboard model
     */
    @Override
    public final void setDashboardModel(@Nullable MainViewModel dashboardModel) {

        this.dashboardModel = dashboardModel;
        // Bit 0x4 makes the next pass recompute contentLayout's visibility. The id passed to
        // notifyPropertyChanged matches the one setVariable routes to this setter.
        synchronized(this) {

            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Sets the extra action model.
     *
     * @param extraActionModel the new extra action model
     */
    @Override
    public final void setExtraActionModel(@Nullable DashboardViewModel extraActionModel) {

        this.extraActionModel = extraActionModel;
        // Bit 0x8 makes the next pass push the new model into both child bindings.
        synchronized(this) {

            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Execute bindings.
     */
    @Override
    public final void executeBindings() {

        long dirtyFlags = 0;
        synchronized(this) {

            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        MainViewModel dashboardModel = this.dashboardModel;
        DashboardViewModel extraActionModel = this.extraActionModel;
        boolean dashboardModelIsEnabled = false;

        // 0x14 is 0x4 | 0x10. A null dashboard model leaves the enabled flag at false.
        if ((dirtyFlags & 0x14L) != 0) {

            // read dashboardModel.isEnabled()
            dashboardModelIsEnabled = dashboardModel != null ? dashboardModel.isEnabled() : false;
        }
        // 0x18 is 0x8 | 0x10. Example: after only setExtraActionModel the flags are 0x8, so this
        // block runs while both 0x14 blocks are skipped, and contentLayout keeps its current
        // visibility.
        if ((dirtyFlags & 0x18L) != 0) {

            this.bottomSheetBinding.setViewModel(extraActionModel);
            this.extraActionBinding.setViewModel(extraActionModel);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.bumptech.glide.c_2.setVisible(this.contentLayout, dashboardModelIsEnabled);
        }
        // The children run their own pending bindings last, after receiving the model above. This
        // happens on every pass, including one triggered only by a child's 0x1 or 0x2 bit, which
        // matches none of the masks above.
        executeBindingsOn(bottomSheetBinding);
        executeBindingsOn(extraActionBinding);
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
        // A child with pending work makes this binding report pending too, so the answer covers
        // the whole tree.
        if (this.bottomSheetBinding.hasPendingBindings()) {

            return true;
        }
        if (this.extraActionBinding.hasPendingBindings()) {

            return true;
        }
        return false;
    }

    /**
     * Invalidate all.
     */
    @Override
    public final void invalidateAll() {

        synchronized(this) {
                // Invalidating this binding also invalidates both children, so a full refresh
                // reaches the included layouts.
                mDirtyFlags = 0x10L;
        }
        this.bottomSheetBinding.invalidateAll();
        this.extraActionBinding.invalidateAll();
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

        // Local fields 0 and 1 are the two child bindings. Any other id returns false.
        switch (localFieldId) {

            case 0 :

                return onChangeBottomSheet((DashboardBottomSheetBinding) observable, fieldId);

            case 1 :

                return onChangeExtraAction((DashboardExtraActionBinding) observable, fieldId);
        }
        return false;
    }

    /**
     * On change bottom sheet.
     *
     * @param observable the observable
     * @param fieldId    the field id
     * @return true, if successful
     */
    private boolean onChangeBottomSheet(DashboardBottomSheetBinding observable, int fieldId) {

        if (fieldId == 0) {

            synchronized(this) {

                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * On change extra action.
     *
     * @param observable the observable
     * @param fieldId    the field id
     * @return true, if successful
     */
    private boolean onChangeExtraAction(DashboardExtraActionBinding observable, int fieldId) {

        if (fieldId == 0) {

            synchronized(this) {

                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets the lifecycle owner.
     *
     * @param lifecycleOwner the new lifecycle owner
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {

        // Passing the owner down lets LiveData bound inside the children follow the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.bottomSheetBinding.setLifecycleOwner(lifecycleOwner);
        this.extraActionBinding.setLifecycleOwner(lifecycleOwner);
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
        // Ids 6 and 11 go to the two setters, so a value of the wrong type throws
        // ClassCastException. Other ids return false and change nothing.
        if (6 == variableId) {

            setDashboardModel((MainViewModel) variable);
        }
        else if (11 == variableId) {

            setExtraActionModel((DashboardViewModel) variable);
        }
        else {

            variableSet = false;
        }
            return variableSet;
    }
}
