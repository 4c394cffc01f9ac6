package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.utils.antivirustoolkit.ui.recommendation.RecommendationView;
import model.AnalyticsCategory;

/**
 * Base for the compact battery screen. The toolbar is an included binding that is observed for
 * changes.
 */
public abstract class BaseBatteryBinding extends ViewDataBinding {
  public final MaterialButton copyBtn;

  public final RecyclerView infoRecycler;

  /**
   * Set by setItem and handed to the toolbar as its model.
   */
  public AnalyticsCategory mItem;

  public final RecommendationView recommendationView;

  public final AppCompatImageButton settingsBtn;

  public final ToolbarBinding toolbar;

  public BaseBatteryBinding(DataBindingComponent _bindingComponent, View _root, MaterialButton copyBtn,
      RecyclerView infoRecycler, RecommendationView recommendationView, AppCompatImageButton settingsBtn,
      ToolbarBinding toolbar) {
    // One observed local field, the toolbar, which subclasses handle as localFieldId 0.
    super((Object) _bindingComponent, _root, 1);
    this.copyBtn = copyBtn;
    this.infoRecycler = infoRecycler;
    this.recommendationView = recommendationView;
    this.settingsBtn = settingsBtn;
    this.toolbar = toolbar;
  }

  public abstract void setItem(AnalyticsCategory item);
}
