/*
 * Abstract binding that pairs an included animation container with a skip button. The 1 passed to
 * the base constructor reserves one observed local field for that included binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SkipAnimationAltBaseBinding extends ViewDataBinding {
  public final AnimationContainerBinding animationContainer;

  public final AppCompatButton skipButton;

  public SkipAnimationAltBaseBinding(DataBindingComponent component, View view,
      AnimationContainerBinding animationContainer, AppCompatButton skipButton) {
    super((Object) component, view, 1);
    this.animationContainer = animationContainer;
    this.skipButton = skipButton;
  }
}
