/*
 * Binds a calibration screen to a CalibrationViewModel. setProgressModel stores the model and
 * marks it dirty. executeBindings then reads the model's battery-level LiveData, registers it for
 * observation, and derives from it the percentage text, the description string, a root background
 * and the visibility of two views. LiveData updates come back through onFieldChange, which marks
 * bit 0x1 so the next pass recomputes. mDirtyFlags is guarded by the object lock: 0x1 stands for
 * the LiveData, 0x4 for the model and 0x8 for invalidateAll.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.main.MainViewModel;
import app.sensor2.CalibrationViewModel;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alnero.sensorcontrol.utils.DrawingView;
import com.utils.antivirustoolkit.R;

public final class CalibrationBindingImpl extends ScanProgressBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {

        viewIds.put(R.id.drawingView, 6);

        viewIds.put(R.id.skipButton, 7);

        viewIds.put(R.id.progressBar, 8);

        viewIds.put(R.id.title, 9);

    }

    public long mDirtyFlags;

    private final TextView mboundView2;

    private final View mboundView4;

    /**
     * Instantiates a new calibration binding impl.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public CalibrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                  ConstraintLayout rootLayout, TextView title, DrawingView drawingView,
                                  AppCompatButton skipButton, AppCompatButton startButton,
                                  CircularProgressBar progressBar, TextView progressDesc, AppCompatButton endButton) {
        // The superclass takes the buttons and progress views in its own order (start, end,
        // progress bar, description, skip), which differs from this constructor's parameter order.
        super(bindingComponent, root, rootLayout, title, drawingView, startButton, endButton, progressBar, progressDesc, skipButton);
        setRootTag(root);
        // These two views are found by the tags binding_2 and binding_4, so the layout must carry
        // those tags. mboundView2 also supplies the resources for the description string.
        this.mboundView2 = root.findViewWithTag("binding_2");
        this.mboundView4 = root.findViewWithTag("binding_4");
    }

    /**
     * Sets the progress model.
     *
     * @param progressModel the new progress model
     */
    @Override
    public final void setProgressModel(@Nullable CalibrationViewModel progressModel) {

        this.mProgressModel = progressModel;
        // Setting bit 0x4 under the lock makes the next executeBindings recompute everything
        // derived from the model. notifyPropertyChanged then informs property listeners, and
        // requestRebind schedules that pass.
        synchronized(this) {

            mDirtyFlags |= 0x4L;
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
        // Copying and clearing the flags in one locked step means a bit set while the views are
        // being updated stays set for the following pass instead of being lost.
        synchronized(this) {

            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        CalibrationViewModel progressModel = mProgressModel;
        String activeResult = null;
        int batteryLevel = 0;
        LiveData<Integer> progressModelBatteryLevel = null;
        Integer progressModelBatteryLevelGetValue = null;
        String batteryKey = null;
        boolean result = false;
        String desc = null;
        Drawable drawableRootLayoutAndroidRDrawableBgCorner12WhiteRDrawableBgCorner12WhiteOp50 = null;

        // 0xd is 0x1 | 0x4 | 0x8, so a LiveData change, a new model or invalidateAll each lead
        // into this block.
        if ((dirtyFlags & 0xdL) != 0) {

            // read progressModel.batteryLevel
                progressModelBatteryLevel = progressModel != null ? progressModel.getBatteryLevel() : null;
            // Registering under local field id 0 replaces any earlier registration at that id with
            // the current model's LiveData, or with none when the model is null. Its updates then
            // arrive at onFieldChange case 0.
            updateLiveDataRegistration(0, progressModelBatteryLevel);


            // read progressModel.batteryLevel.getValue()
            progressModelBatteryLevelGetValue = progressModelBatteryLevel != null ? progressModelBatteryLevel.getValue() : null;


            // read safeUnbox(progressModel.batteryLevel.getValue())
            batteryLevel = ViewDataBinding.safeUnbox(progressModelBatteryLevelGetValue);
            // read progressModel.batteryLevel.getValue().toString()
            batteryKey = (progressModelBatteryLevelGetValue != null) ? progressModelBatteryLevelGetValue.toString() : null;


            // read (safeUnbox(progressModel.batteryLevel.getValue())) >= (100)
            result = ((batteryLevel) >= (100));
            // read (progressModel.batteryLevel.getValue().toString()) + ("%")
            activeResult  = (batteryKey) + ("%");
            if((dirtyFlags & 0xdL) != 0) {
                if(result) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }


            // read result ? @string/calibrating_touch_screen_desc : @string/calibrating_touch_screen_instruction
            desc = this.mboundView2.getResources().getString(result ? R.string.calibrating_touch_screen_desc : R.string.calibrating_touch_screen_instruction);


            // read result ? @drawable/bg_corner_12_white : @drawable/bg_corner_12_white_op50
            drawableRootLayoutAndroidRDrawableBgCorner12WhiteRDrawableBgCorner12WhiteOp50 = AppCompatResources.getDrawable(rootLayout.getContext(), result ? R.drawable.bg_corner_12_white : R.drawable.bg_corner_12_white_op50);
        }
        // Example: a value of 100 gives result true, so the root gets bg_corner_12_white, the
        // description is calibrating_touch_screen_desc and the text is "100%". A value of 42 gives
        // bg_corner_12_white_op50, the instruction string and "42%". A null value unboxes to 0 and
        // concatenates to "null%".
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindingAdapter.setBackground(this.rootLayout, drawableRootLayoutAndroidRDrawableBgCorner12WhiteRDrawableBgCorner12WhiteOp50);
            TextViewBindingAdapter.setText(this.mboundView2, desc);
            com.bumptech.glide.c_2.setVisible(this.mboundView4, result);
            com.bumptech.glide.c_2.setVisible(this.startButton, result);
            TextViewBindingAdapter.setText(this.percentText, activeResult);

        }
    }
    /**
     * Checks for pending bindings.
     *
     * @return true, if successful
     */
    @Override
    public final boolean hasPendingBindings() {

        // Reports pending work while any dirty bit remains set, checked under the same lock the
        // setters use.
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
                // Assigning 0x8 instead of OR-ing is enough, because 0x8 alone falls inside the
                // 0xd mask and forces every derived value to be recomputed.
                mDirtyFlags = 0x8L;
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

        // Only local field 0, the battery-level LiveData registered in executeBindings, is
        // handled. Any other id returns false and marks nothing.
        switch (localFieldId) {

            case 0 :

                return onChangeProgressModelBatteryLevel((MutableLiveData<Integer>) observable, fieldId);
        }
        return false;
    }

    /**
     * On change progress model battery level.
     *
     * @param observable the observable
     * @param fieldId    the field id
     * @return true, if successful
     */
    private boolean onChangeProgressModelBatteryLevel(MutableLiveData<Integer> observable, int fieldId) {

        // Returning true after marking bit 0x1 tells ViewDataBinding that the change matters, so
        // it schedules executeBindings.
        if (fieldId == 0) {

            synchronized(this) {

                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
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
        // Ids other than 6 and 11 return false. A value of the wrong type for either id throws
        // ClassCastException at the cast.
        if (6 == variableId) {

            // only type-checked, the layout does not use it
            MainViewModel mainModel = (MainViewModel) variable;
        }
        else if (11 == variableId) {

            setProgressModel((CalibrationViewModel) variable);
        }
        else {

            variableSet = false;
        }
            return variableSet;
    }
}
