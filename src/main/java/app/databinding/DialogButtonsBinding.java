/*
 * Base binding for a dialog layout that keeps its negative and positive buttons as final fields
 * and offers an inflate helper; DialogBinding finds the buttons and passes them in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {
  public static final int layoutIndex = 0;
  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final AppCompatButton positiveButton;

  public DialogButtonsBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      @NonNull AppCompatButton negativeButton,
      @NonNull AppCompatButton positiveButton) {
    // Reserves 0 local observer slots, since nothing in this layout is watched for changes.
    super((Object) _bindingComponent, _root, 0);
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

    public static DialogButtonsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Inflates dialog_delete_approving with no binding component, and the returned binding is
        // cast to this type.
        return ViewDataBinding.inflateInternal(inflater, com.utils.antivirustoolkit.R.layout.dialog_delete_approving, root, attachToRoot,
                null);
    }
}
