/*
 * Base binding for a screen with a container, a title and subtitle and two buttons, plus a
 * DashboardViewModel held in mModel. Its setter is left to subclasses and getModel reads mModel
 * directly.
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

import app.dashboard.DashboardViewModel;

public abstract class ScanResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  /**
   * Null until written; this class never assigns it.
   */
  public DashboardViewModel mModel;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final TextView titleText;

  public ScanResultBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      @NonNull ConstraintLayout container,
      @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    // Reserves two local observer slots, one more than the other bases here that carry models.
    super((Object) _bindingComponent, _root, 2);
    this.container = container;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * getModel returns mModel, so an implementation that skips that field leaves the getter at null.
   */
  public abstract void setModel(@Nullable DashboardViewModel model);

  public DashboardViewModel getModel() {
      return mModel;
  }
}
