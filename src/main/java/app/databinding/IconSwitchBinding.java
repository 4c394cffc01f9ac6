/*
 * Base binding for a row with an icon and a switch, holding both views as final fields set once in
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconSwitchBinding extends ViewDataBinding {
  public static final int layoutIndex = 0;
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final SwitchCompat switchControl;

  public IconSwitchBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      @NonNull ImageView iconView, @NonNull SwitchCompat switchControl) {
    // Reserves 0 local observer slots: nothing in this layout is watched for changes.
    super((Object) _bindingComponent, _root, 0);
    this.iconView = iconView;
    this.switchControl = switchControl;
  }
}
