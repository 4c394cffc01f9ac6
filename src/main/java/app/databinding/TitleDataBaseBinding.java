/*
 * Abstract binding that holds a title text view and a data text view for a label and value row; it
 * observes no local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TitleDataBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final TextView data;

  public final TextView title;

  static {
    DEFAULT_VALUE = 0;
  }

  public TitleDataBaseBinding(DataBindingComponent component, View view,
      TextView data, TextView title) {
    super((Object) component, view, 0);
    this.data = data;
    this.title = title;
  }
}
