/*
 * Base binding for a screen with a progress bar: it holds a root layout, a title, a drawing view,
 * a percent text and start, end and cancel buttons as final fields. Its one bindable value is
 * mProgressModel, a CalibrationViewModel whose setter is left to subclasses. getProgressModel only
 * reads that field. One local observer slot is reserved.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sensor2.CalibrationViewModel;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alnero.sensorcontrol.utils.DrawingView;

public abstract class ScanProgressBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton endButton;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Null until written; nothing in this class assigns it.
   */
  public CalibrationViewModel mProgressModel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final DrawingView drawingView;

  @NonNull
  public final AppCompatButton startButton;

  public ScanProgressBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
      @NonNull DrawingView drawingView, @NonNull AppCompatButton startButton,
      @NonNull AppCompatButton endButton, @NonNull CircularProgressBar progressBar,
      @NonNull TextView percentText, @NonNull AppCompatButton cancelButton) {
    // Reserves one local observer slot for tracked changes.
    super((Object) _bindingComponent, _root, 1);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.drawingView = drawingView;
    this.startButton = startButton;
    this.endButton = endButton;
    this.progressBar = progressBar;
    this.percentText = percentText;
    this.cancelButton = cancelButton;
  }

  /**
   * getProgressModel returns mProgressModel, so an implementation that does not write that field
   * leaves the getter at null.
   */
  public abstract void setProgressModel(@Nullable CalibrationViewModel progressModel);

  public CalibrationViewModel getProgressModel() {
      return mProgressModel;
  }
}
