/*
 * Base binding for a layout with a left pane, a right pane and a single view between them, plus an
 * inflate helper for dialog_notification_type_a that returns the binding as this type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoPaneBinding extends ViewDataBinding {
  public static final int layoutIndex = 0;
  @NonNull
  public final ConstraintLayout leftPane;

  @NonNull
  public final ConstraintLayout rightPane;

  @NonNull
  public final View blinkView;

  public TwoPaneBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      @NonNull View divider, @NonNull ConstraintLayout leftPane,
      @NonNull ConstraintLayout rightPane) {
    super((Object) _bindingComponent, _root, 0);
    // The divider argument is stored as blinkView.
    this.blinkView = divider;
    this.leftPane = leftPane;
    this.rightPane = rightPane;
  }

    public static TwoPaneBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Passes no binding component; the view is attached to root only when attachToRoot is
        // true.
        return ViewDataBinding.inflateInternal(inflater, com.utils.antivirustoolkit.R.layout.dialog_notification_type_a, root, attachToRoot,
                null);
    }
}
