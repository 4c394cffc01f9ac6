/*
 * Base binding for a row with title text, details text and a switch inside a container, storing
 * each view as a final field. It offers a static inflate for item_permission_a that returns the
 * bound layout as this type.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchRowBinding extends ViewDataBinding {
  public static final int layoutIndex = 0;
  @NonNull
  public final TextView detailsText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SwitchCompat switchControl;

  public SwitchRowBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      @NonNull TextView titleText,
      @NonNull ConstraintLayout container, @NonNull SwitchCompat switchControl,
      @NonNull TextView detailsText) {
    // Reserves no observer slots, because the row watches nothing for changes.
    super((Object) _bindingComponent, _root, 0);
    this.titleText = titleText;
    this.container = container;
    this.switchControl = switchControl;
    this.detailsText = detailsText;
  }

    public static SwitchRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Passes no binding component; the inflated view is added to root only when attachToRoot
        // is true.
        return ViewDataBinding.inflateInternal(inflater, com.utils.antivirustoolkit.R.layout.item_permission_a, root, attachToRoot,
                null);
    }
}
