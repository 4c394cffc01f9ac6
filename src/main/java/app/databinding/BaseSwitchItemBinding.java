/*
 * Abstract holder for a switch row's views. It also has a static inflate that builds its layout
 * through the data-binding runtime.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSwitchItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ImageView blinkView;

  public final View divider;

  public final ImageView arrowView;

  public final ConstraintLayout rootLayout;

  public final SwitchCompat toggleSwitch;

  static {
    DEFAULT_VALUE = 0;
  }

  public BaseSwitchItemBinding(DataBindingComponent _bindingComponent, View _root, ImageView arrow,
      View divider, ImageView icon, ConstraintLayout rootLayout, SwitchCompat switchWidget) {
    super((Object) _bindingComponent, _root, 0);
    // Assigned from the constructor's arrow argument.
    this.blinkView = arrow;
    this.divider = divider;
    // Assigned from the constructor's icon argument.
    this.arrowView = icon;
    this.rootLayout = rootLayout;
    this.toggleSwitch = switchWidget;
  }

    /**
     * Inflates the dialog_notification_type_f layout with no DataBindingComponent; when
     * attachToRoot is true, the inflated view is added to root.
     */
    public static BaseSwitchItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.utils.antivirustoolkit.R.layout.dialog_notification_type_f, root, attachToRoot,
                null);
    }
}
