/*
 * Abstract holder for a count row's views and its CountState. Subclasses implement setState, which
 * stores the state into mState and drives the rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.types.CountState;

public abstract class BaseCountItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public CountState mState;

  public final TextView labelText;

  public final ImageView icon;

  public final ConstraintLayout rootLayout;

  public final TextView summary;

  static {
    DEFAULT_VALUE = 0;
  }

  public BaseCountItemBinding(View _root, ImageView icon, TextView countText, TextView summary,
      ConstraintLayout rootLayout, DataBindingComponent _bindingComponent) {
    // A local field count of zero means this row watches no nested binding or observable field.
    super((Object) _bindingComponent, _root, 0);
    // labelText is filled from the countText argument.
    this.labelText = countText;
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.summary = summary;
  }

  public abstract void setState(CountState state);

  public CountState getState() {
      return mState;
  }
}
