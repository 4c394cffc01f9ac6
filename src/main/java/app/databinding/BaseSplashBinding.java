/*
 * Abstract holder for a splash screen's compass image, circular progress bar and action button,
 * each captured once by the constructor; it declares no bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class BaseSplashBinding extends ViewDataBinding {
  public final AppCompatButton actionButton;

  public final CircularProgressBar progressBar;

  public final ImageView compassView;

  public BaseSplashBinding(DataBindingComponent _bindingComponent, View _root, ImageView compassView,
      CircularProgressBar progressBar, AppCompatButton skipButton) {
    super((Object) _bindingComponent, _root, 0);
    // Filled from the skipButton constructor argument.
    this.actionButton = skipButton;
    this.progressBar = progressBar;
    this.compassView = compassView;
  }
}
