/*
 * Base binding for a pair of text views, plus an inflate helper for item_bar that returns the
 * binding as this type.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
  public static final int layoutIndex = 0;
  @NonNull
  public final TextView speedMaxTx;

  @NonNull
  public final TextView speedMinTx;

  public TextPairBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      @NonNull TextView titleText, @NonNull TextView valueText) {
    // No observer slots are reserved.
    super((Object) _bindingComponent, _root, 0);
    // The first text view, titleText, is stored as speedMinTx and the second, valueText, as
    // speedMaxTx.
    this.speedMinTx = titleText;
    this.speedMaxTx = valueText;
  }

  public static TextPairBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, com.utils.antivirustoolkit.R.layout.item_bar, root, attachToRoot,
        null);
  }
}
