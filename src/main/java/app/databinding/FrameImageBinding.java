/*
 * Base binding for a layout with two clickable frames, an icon, an included toolbar and an
 * included footer, plus two bindable values. Subclasses implement setLevel and setCategory; the
 * getters only read mLevel and mCategory, which this class never writes.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.actions.ActionModel;
import app.model.AnalyticsCategory;

public abstract class FrameImageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout quickScanBtn;

  /**
   * Null until written; nothing in this class assigns it, so getLevel returns null until then.
   */
  public ActionModel mLevel;

  @NonNull
  public final ImageView iconView;

  public AnalyticsCategory mCategory;

  @NonNull
  public final FrameLayout fullScanBtn;

  @NonNull
  public final ToolbarBinding contentBlock;

  public final ViewFooterBinding footer;

  public FrameImageBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      @NonNull FrameLayout startFrame, @NonNull FrameLayout endFrame,
      @NonNull ImageView iconView, @NonNull ToolbarBinding contentBlock, @NonNull ViewFooterBinding footer) {
    // Reserves one local observer slot for tracked changes.
    super((Object) _bindingComponent, _root, 1);
    // The startFrame argument becomes quickScanBtn and endFrame becomes fullScanBtn.
    this.quickScanBtn = startFrame;
    this.fullScanBtn = endFrame;
    this.iconView = iconView;
    this.contentBlock = contentBlock;
    this.footer = footer;
  }

  public abstract void setLevel(@Nullable ActionModel level);

  public abstract void setCategory(@Nullable AnalyticsCategory category);

  public ActionModel getLevel() {
      return mLevel;
  }

  public AnalyticsCategory getCategory() {
      return mCategory;
  }
}
