/*
 * Base binding for a card with an icon, a title and a data text, keeping the three views as final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class InfoCardBinding extends ViewDataBinding {
  public static final int layoutIndex = 0;
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView dataText;

  @NonNull
  public final TextView titleText;

  /**
   * Unlike the other bases here, the binding component comes last in the parameter list; it is
   * still passed to the superclass, with 0 observer slots.
   */
  public InfoCardBinding(@NonNull View _root, @NonNull ImageView iconView,
      @NonNull TextView titleText, @NonNull TextView dataText,
      @Nullable DataBindingComponent _bindingComponent) {
    super((Object) _bindingComponent, _root, 0);
    this.iconView = iconView;
    this.titleText = titleText;
    this.dataText = dataText;
  }
}
