/*
 * Abstract binding that pairs an included animation container with a skip button, and also wraps
 * the view with id progressLayout in a CalibrationProgressLayoutBinding during construction. One
 * observed local field is reserved for the included container.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.R;

public abstract class SkipAnimationBaseBinding extends ViewDataBinding {
  public final AnimationContainerBinding animationContainer;

  public final AppCompatButton skipButton;

  public final CalibrationProgressLayoutBinding progressLayout;

  public SkipAnimationBaseBinding(DataBindingComponent component, View view,
      AnimationContainerBinding animationContainer, AppCompatButton skipButton) {
    super((Object) component, view, 1);
    this.animationContainer = animationContainer;
    this.skipButton = skipButton;
    // findViewById returns null when the inflated layout has no progressLayout view, and that null
    // is what the wrapper then receives.
    this.progressLayout = new CalibrationProgressLayoutBinding(view.findViewById(R.id.progressLayout));
  }
}
