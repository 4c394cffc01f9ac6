/*
 * Concrete binding for a sensor calibration screen. It receives its views from the caller, tracks
 * a single dirty bit and accepts two view-model variable ids. With no expressions to evaluate,
 * executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import sensorcalibration.CalibrationViewModel;
import com.utils.antivirustoolkit.R;
import app.main.MainViewModel;

public final class SensorCalibrationBinding extends FragmentSensorCalibrationBinding {
  /**
   * Maps the toolbar, back button, recycler, button container and the two action buttons to slots
   * 1 to 6.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.backBtn, 2);
    sViewsWithIds.put(R.id.sensorRecycler, 3);
    sViewsWithIds.put(R.id.buttonContainer, 4);
    sViewsWithIds.put(R.id.continueCalibration, 5);
    sViewsWithIds.put(R.id.skipButton, 6);
  }

  /**
   * Starts at 0, so hasPendingBindings is false until invalidateAll sets bit 0x4.
   */
  public long mDirtyFlags;

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Id 6 expects a MainViewModel and id 11 a CalibrationViewModel; either is accepted after
      // the cast, a wrong type throws ClassCastException, and other ids return false.
      if (6 == variableId) {
        MainViewModel mainViewModel = (MainViewModel) variable;
      }
      else if (11 == variableId) {
        CalibrationViewModel sensorCalibrationViewModel = (CalibrationViewModel) variable;
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public SensorCalibrationBinding(DataBindingComponent component, View view, ImageButton backBtn,
      LinearLayout buttonContainer, AppCompatButton continueCalibration, RecyclerView sensorRecycler,
      TextView skipButton, FrameLayout toolbar) {
    super(component, view, backBtn, buttonContainer, continueCalibration, sensorRecycler, skipButton,
        toolbar);
    // Stores this binding on the root view; no rebind is requested here.
    setRootTag(view);
  }
}
