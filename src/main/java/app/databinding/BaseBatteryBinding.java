/*
 * Abstract holder for a battery info screen's views, its included toolbar binding and its
 * AnalyticsCategory item. The constructor captures each view once, and concrete subclasses
 * implement setItem and the rebinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.utils.antivirustoolkit.ui.recommendation.RecommendationView;
import app.model.AnalyticsCategory;

public abstract class BaseBatteryBinding extends ViewDataBinding {
  public final MaterialButton copyButton;

  public final RecyclerView infoList;

  /**
   * Null until a subclass's setItem stores a value; getItem returns it unchanged.
   */
  public AnalyticsCategory mItem;

  public final RecommendationView recommendationView;

  public final AppCompatImageButton shareButton;

  public final ToolbarBinding toolbar;

  public BaseBatteryBinding(DataBindingComponent _bindingComponent, View _root, MaterialButton copyBtn,
      RecyclerView infoRecycler, RecommendationView recommendationView, AppCompatImageButton settingsBtn,
      ToolbarBinding toolbar) {
    // Passes 1 as the local field count, and the subclasses use that single slot, index 0, for the
    // included toolbar in onFieldChange.
    super((Object) _bindingComponent, _root, 1);
    this.copyButton = copyBtn;
    this.infoList = infoRecycler;
    this.recommendationView = recommendationView;
    // Filled from the settingsBtn constructor argument.
    this.shareButton = settingsBtn;
    this.toolbar = toolbar;
  }

  public abstract void setItem(AnalyticsCategory item);

  public AnalyticsCategory getItem() {
      return mItem;
  }
}
