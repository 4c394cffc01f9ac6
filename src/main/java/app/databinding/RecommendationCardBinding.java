/*
 * Base binding for a recommendation card that holds the card's views, including two buttons, a
 * list and a RecommendationView, as final fields. It also carries two model values, a
 * SensorViewModel and a MainViewModel. Their setters are left to subclasses, while the getters
 * here only read the fields. One local observer slot is reserved for change tracking.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.main.MainViewModel;
import app.sensor.SensorViewModel;

import com.utils.antivirustoolkit.ui.recommendation.RecommendationView;

public abstract class RecommendationCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatButton secondaryButton;

  /**
   * Null until written; this class never assigns it.
   */
  public SensorViewModel mScanStatusModel;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RecommendationView recommendationView;

  @NonNull
  public final TextView titleText;

  /**
   * Null until written; this class never assigns it.
   */
  public MainViewModel mItemModel;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatButton primaryButton;

  public RecommendationCardBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      @NonNull FrameLayout container, @NonNull View divider,
      @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton,
      @NonNull TextView titleText, @NonNull ImageView iconView, @NonNull CardView cardView,
      @NonNull RecommendationView recommendationView, @NonNull RecyclerView listView,
      @NonNull TextView footerText) {
    // Reserves one local observer slot for tracked changes.
    super((Object) _bindingComponent, _root, 1);
    this.container = container;
    this.divider = divider;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.iconView = iconView;
    this.cardView = cardView;
    this.recommendationView = recommendationView;
    this.listView = listView;
    this.footerText = footerText;
  }

  /**
   * getScanStatusModel returns mScanStatusModel, so an implementation that does not write that
   * field leaves the getter returning null.
   */
  public abstract void setScanStatusModel(@Nullable SensorViewModel scanStatusModel);

  /**
   * getItemModel returns mItemModel, so an implementation that does not write that field leaves
   * the getter returning null.
   */
  public abstract void setItemModel(@Nullable MainViewModel itemModel);

  public SensorViewModel getScanStatusModel() {
      return mScanStatusModel;
  }

  public MainViewModel getItemModel() {
      return mItemModel;
  }
}
