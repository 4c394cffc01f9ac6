/*
 * Abstract holder for a progress screen's views plus a ProgressState. The views are an animation,
 * two linear progress indicators, a percent view and several text labels. A concrete subclass
 * implements setProgressState to store the state and refresh those views, and getProgressState
 * reads back the stored value.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.utils.antivirustoolkit.ui.progress.PercentView;
import app.model.ProgressState;

public abstract class BaseProgressBinding extends ViewDataBinding {
  public final LottieAnimationView animationView;

  public final FrameLayout container;

  public final TextView detailsText;

  public final TextView footerText;

  public final PercentView percentView;

  public final TextView percentageText;

  public final LinearProgressIndicator primaryProgress;

  public final LinearProgressIndicator secondaryProgress;

  public final TextView titleText;

  /**
   * Holds whatever the subclass's setProgressState last stored, and is null until the first store.
   */
  public ProgressState mProgressState;

  public BaseProgressBinding(DataBindingComponent _bindingComponent, View _root, TextView detailsText,
      LottieAnimationView animationView, TextView footerText, PercentView percentView,
      LinearProgressIndicator primaryProgress, LinearProgressIndicator secondaryProgress,
      TextView percentageText, FrameLayout container, TextView titleText) {
    // A local field count of zero means no nested binding or observable field is watched through
    // onFieldChange.
    super((Object) _bindingComponent, _root, 0);
    this.detailsText = detailsText;
    this.animationView = animationView;
    this.footerText = footerText;
    this.percentView = percentView;
    this.primaryProgress = primaryProgress;
    this.secondaryProgress = secondaryProgress;
    this.percentageText = percentageText;
    this.container = container;
    this.titleText = titleText;
  }

  public abstract void setProgressState(ProgressState progressState);

  public ProgressState getProgressState() {
      return mProgressState;
  }
}
