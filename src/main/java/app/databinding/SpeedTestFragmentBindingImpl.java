/*
 * Binds the speed test screen to two models. An AnalyticsCategory is passed on to the included
 * toolbar. A SpeedTestViewModel supplies a premiumFlag LiveData that picks the start/stop button
 * text and the value passed to setVisible for the speed container. Setters and change callbacks
 * set bits in a synchronized dirtyFlags long, and executeBindings snapshots those bits and updates
 * only the views the set bits cover. Invalidation, pending checks, the lifecycle owner and binding
 * passes all reach the contained toolbar too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AnalyticsCategory;
import app.main.MainViewModel;
import app.speedtest.SpeedTestViewModel;

import com.db.williamchart.view.LineChartView;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.info_wifi.Speedometer;
import com.utils.antivirustoolkit.ui.recommendation.RecommendationView;

public final class SpeedTestFragmentBindingImpl extends SpeedTestFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    static {
        // There are 22 slots: slot 0 includes view_toolbar into slot 7, and viewIdMap covers slots
        // 5, 6 and 8 to 21.
        includedLayouts = new ViewDataBinding.IncludedLayouts(22);
        includedLayouts.setIncludes(0, new String[]{"view_toolbar"},
                new int[]{7}, new int[]{R.layout.view_toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.wifiBg, 5);
        viewIdMap.put(R.id.mobileBg, 6);
        viewIdMap.put(R.id.shareBtn, 8);
        viewIdMap.put(R.id.speedometer, 9);
        viewIdMap.put(R.id.pingValue, 10);
        viewIdMap.put(R.id.speedContainer, 11);
        viewIdMap.put(R.id.downloadSpeed, 12);
        viewIdMap.put(R.id.uploadSpeed, 13);
        viewIdMap.put(R.id.barContainer, 14);
        viewIdMap.put(R.id.barList, 15);
        viewIdMap.put(R.id.chartContainer, 16);
        viewIdMap.put(R.id.barChartWifi, 17);
        viewIdMap.put(R.id.barChartMobile, 18);
        viewIdMap.put(R.id.recommendationView, 19);
        viewIdMap.put(R.id.dataContainer, 20);
        viewIdMap.put(R.id.infoRecycler, 21);
    }

    /**
     * Bit 0x1 means the toolbar changed, 0x2 premiumFlag changed, 0x4 model set, 0x10 live model
     * set and 0x20 full invalidate. Bits 0x40 and 0x80 are set only on the local copy inside
     * executeBindings.
     */
    public long dirtyFlags;
    public final FrameLayout mobileContainer;
    public final FrameLayout wifiContainer;

    public SpeedTestFragmentBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includedLayouts, viewIdMap));
    }

    // Builds the binding from the views found by mapBindings.
    private SpeedTestFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slots 1 to 4 are absent from viewIdMap, so they are located through the layout's own
        // binding tags; slot 7 holds the toolbar binding built from the include.
        super(bindingComponent, root,
                (LineChartView) objects[18],
                (LineChartView) objects[17],
                (RecyclerView) objects[15],
                (TextView) objects[12],
                (RecyclerView) objects[21],
                (View) objects[6],
                (TextView) objects[10],
                (RecommendationView) objects[19],
                (AppCompatImageButton) objects[8],
                (ConstraintLayout) objects[1],
                (AppCompatButton) objects[2],
                (Speedometer) objects[9],
                (ToolbarBinding) objects[7],
                (TextView) objects[13],
                (View) objects[5]);
        // -1 marks everything dirty until invalidateAll below replaces it with 32.
        this.dirtyFlags = -1;

        ((ConstraintLayout) objects[0]).setTag(null);
        this.mobileContainer = (FrameLayout) objects[3];
        this.mobileContainer.setTag(null);
        this.wifiContainer = (FrameLayout) objects[4];
        this.wifiContainer.setTag(null);
        this.speedContainer.setTag(null);
        this.startStopButton.setTag(null);
        // The toolbar is registered as a child of this binding before invalidateAll, which also
        // invalidates the toolbar.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setModel(AnalyticsCategory viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 falls in mask 0x24, so the next pass hands the new model to the toolbar.
            dirtyFlags |= 0x4L;
        }
        // Id 7 is the same id that setVariable maps to this setter.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void setLiveModel(SpeedTestViewModel liveModel) {
        this.liveModel = liveModel;
        synchronized (this) {
            // Bit 0x10 falls in mask 0x32, so the next pass re-reads premiumFlag from the new live
            // model.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
                dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock means changes made during the pass set bits for
            // the next pass instead of being lost.
            this.dirtyFlags = 0;
        }
        AnalyticsCategory viewModel = this.viewModel;
        SpeedTestViewModel liveModel = this.liveModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> liveModelPremiumFlag = null;
        java.lang.Boolean liveModelPremiumFlagValue = null;
        boolean liveModelPremiumFlagGetValue = false;
        java.lang.String startStopButtonAndroidStringStartSpeedTestStartStopButtonAndroidStringStopSpeedTest = null;

        // Mask 0x32 matches a flag change (0x2), a new live model (0x10) or a full invalidate
        // (0x20).
        if ((dirtyFlags & 0x32L) != 0) {

                // read liveModel.premiumFlag
                liveModelPremiumFlag = (liveModel != null) ? liveModel.getPremiumFlag() : null;
            // Registering at local id 1 moves observation to the current LiveData, or drops it
            // when that is null. Later value changes come back through onFieldChange as bit 0x2.
            updateLiveDataRegistration(1, liveModelPremiumFlag);


            if (liveModelPremiumFlag != null) {
                // read liveModel.premiumFlag.getValue()
                liveModelPremiumFlagValue = liveModelPremiumFlag.getValue();
            }


                // read safeUnbox(liveModel.premiumFlag.getValue())
                liveModelPremiumFlagGetValue = androidx.databinding.ViewDataBinding.safeUnbox(liveModelPremiumFlagValue);
            if((dirtyFlags & 0x32L) != 0) {
                if(liveModelPremiumFlagGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // For example, a null live model or a null flag value unboxes to false, which gives
            // start_speed_test and passes false to setVisible. A true value gives stop_speed_test
            // and true.
            startStopButtonAndroidStringStartSpeedTestStartStopButtonAndroidStringStopSpeedTest = startStopButton.getResources().getString(liveModelPremiumFlagGetValue ? R.string.stop_speed_test : R.string.start_speed_test);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            com.bumptech.glide.c_2.setVisible(this.speedContainer, liveModelPremiumFlagGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startStopButton, startStopButtonAndroidStringStartSpeedTestStartStopButtonAndroidStringStopSpeedTest);
        }
        // Mask 0x24 matches a new model (0x4) or a full invalidate (0x20). A premiumFlag change
        // alone leaves the toolbar's model as it was.
        if ((dirtyFlags & 0x24L) != 0) {
            this.toolbarBinding.setModel(viewModel);
        }
        // Runs any pending toolbar bindings within this pass, after its model has been set.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar rebind counts even when this binding's own flags are clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 is bit 0x20, which both masks in executeBindings include, so the premium flag
            // branch and the toolbar model branch both run.
            dirtyFlags = 32;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
            case 1 :
                // Local id 1 is the premiumFlag LiveData registered in executeBindings; id 0 is
                // the toolbar.
                return onChangeLiveModelPremiumFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveModelPremiumFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveModelPremiumFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x2 makes the next pass re-read the flag value, and returning true asks
                    // for that pass.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar needs the same owner for its LiveData, and premiumFlag here is only observed
        // once an owner is set.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 6 is checked as a MainViewModel but not kept. Ids other than 6, 7 and 11 return
        // false.
        switch(variableId) {
            case 7 :
                setModel((AnalyticsCategory) variable);
                return true;
            case 6 :
                MainViewModel model = (MainViewModel) variable;
                return true;
            case 11 :
                setLiveModel((SpeedTestViewModel) variable);
                return true;
        }
        return false;
    }

}
