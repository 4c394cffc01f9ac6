/*
 * Base binding for a label and value pair of text views, kept as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TitleValueBinding extends ViewDataBinding {
  @NonNull
  public final TextView value;

  @NonNull
  public final TextView label;

  public TitleValueBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      @NonNull TextView titleText, @NonNull TextView valueText) {
    super((Object) _bindingComponent, _root, 0);
    // The titleText argument becomes label and valueText becomes value.
    this.label = titleText;
    this.value = valueText;
  }
}
