/*
 * Stores the sensor calibration screen's views as public final fields set once by the constructor.
 * The zero passed to ViewDataBinding means it observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the sensor calibration screen: holds the sensor list, the start and skip controls and
 * the toolbar.
 */
public abstract class FragmentSensorCalibrationBinding extends ViewDataBinding {

    public final ImageButton backBtn;

    public final LinearLayout repeatCalibrationView;

    public final AppCompatButton startButton;

    public final RecyclerView sensorsRecyclerView;

    public final TextView firstCalibrationView;

    public final FrameLayout toolbar;

    /**
     * Arguments map by position to renamed targets: buttonContainer to repeatCalibrationView,
     * continueCalibration to startButton, sensorRecycler to sensorsRecyclerView and skipButton to
     * firstCalibrationView. backBtn and toolbar keep their names.
     */
    public FragmentSensorCalibrationBinding(DataBindingComponent component, View view, ImageButton backBtn,
            LinearLayout buttonContainer, AppCompatButton continueCalibration, RecyclerView sensorRecycler,
            TextView skipButton, FrameLayout toolbar) {
        super(component, view, 0);
        this.backBtn = backBtn;
        this.repeatCalibrationView = buttonContainer;
        this.startButton = continueCalibration;
        this.sensorsRecyclerView = sensorRecycler;
        this.firstCalibrationView = skipButton;
        this.toolbar = toolbar;
    }
}
