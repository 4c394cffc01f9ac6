/*
 * Abstract data-binding holder for an alert dialog layout. It keeps final references to the
 * dialog's action and exit buttons, close button, icon, image container and text views, which a
 * subclass passes in after locating them. It also offers a static inflate that builds the binding
 * from the dialog_on_back layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AlertDialogBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final AppCompatButton actionButton;

  public final ImageView closeButton;

  public final FrameLayout imageContainer;

  public final ImageView icon;

  public final TextView description;

  public final AppCompatButton exitButton;

  public final TextView title;

  static {
    DEFAULT_VALUE = 0;
  }

  public AlertDialogBaseBinding(DataBindingComponent component, View view,
      AppCompatButton actionButton, ImageView closeButton, TextView description,
      AppCompatButton exitButton, ImageView icon, FrameLayout imageContainer, TextView title) {
    // The trailing 0 is the count of observed local fields, so this binding registers no change
    // listeners on variables.
    super((Object) component, view, 0);
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.imageContainer = imageContainer;
    this.icon = icon;
    this.description = description;
    this.exitButton = exitButton;
    this.title = title;
  }

  public static AlertDialogBaseBinding inflate(android.view.LayoutInflater inflater) {
    // Inflates with no parent, attachToRoot false and no binding component, so the caller must add
    // the returned root view to a container or window itself.
    return ViewDataBinding.inflateInternal(inflater, com.utils.antivirustoolkit.R.layout.dialog_on_back, null, false,
        null);
  }
}
