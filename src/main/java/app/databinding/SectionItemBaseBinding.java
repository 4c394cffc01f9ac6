/*
 * Abstract holder for a section row's icon, title, subtitle and summary inside a ConstraintLayout,
 * plus its AnalyticsCategory item. Subclasses implement setItem to store the item and refresh the
 * row, and getItem reads it back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.AnalyticsCategory;

public abstract class SectionItemBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * Null until a subclass's setItem stores a value.
   */
  public AnalyticsCategory mItem;

  public final TextView subTitle;

  public final ImageView icon;

  public final TextView summary;

  public final ConstraintLayout rootLayout;

  public final TextView title;

  static {
    DEFAULT_VALUE = 0;
  }

  public SectionItemBaseBinding(View _root, ImageView icon, TextView subTitle, TextView summary,
      TextView title, ConstraintLayout rootLayout, DataBindingComponent _bindingComponent) {
    // A local field count of zero means no nested binding or observable field is watched.
    super((Object) _bindingComponent, _root, 0);
    this.subTitle = subTitle;
    this.icon = icon;
    this.summary = summary;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  public abstract void setItem(AnalyticsCategory item);

  public AnalyticsCategory getItem() {
      return mItem;
  }
}
