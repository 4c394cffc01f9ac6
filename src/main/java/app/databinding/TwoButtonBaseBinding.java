/*
 * Abstract binding for a dialog with a title and left and right buttons, with a static inflate
 * that builds it from the dialog_permission layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final TextView title;

  public final AppCompatButton leftButton;

  public final AppCompatButton rightButton;

  static {
    DEFAULT_VALUE = 0;
  }

  public TwoButtonBaseBinding(DataBindingComponent component, View view,
      TextView title, AppCompatButton leftButton, AppCompatButton rightButton) {
    // 0 observed local fields, so nothing in this layout is watched for changes.
    super((Object) component, view, 0);
    this.title = title;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

    public static TwoButtonBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Parent and attachToRoot are passed through, with no binding component. With attachToRoot
        // false the parent only supplies layout parameters, and the caller must add the root view
        // itself.
        return ViewDataBinding.inflateInternal(inflater, com.utils.antivirustoolkit.R.layout.dialog_permission, root, attachToRoot,
                null);
    }
}
