package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.actions.ActionModel;
import app.actions.AnalyticsCategory;

/**
 * Base binding with start and end frames, an icon, and an included toolbar binding.
 */
public abstract class FrameImageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout startFrame;

  /**
   * Both models stay null until their setters run.
   */
  public ActionModel mActionModel;

  @NonNull
  public final ImageView iconView;

  public AnalyticsCategory mFrameModel;

  @NonNull
  public final FrameLayout endFrame;

  /**
   * This is a nested binding, not a view. Its rebinds are separate from this one's unless a
   * subclass registers it as a contained binding.
   */
  @NonNull
  public final ToolbarBinding contentBlock;

  public FrameImageBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      @NonNull FrameLayout startFrame, @NonNull FrameLayout endFrame,
      @NonNull ImageView iconView, @NonNull ToolbarBinding contentBlock) {
    // One observed local field slot.
    super((Object) _bindingComponent, _root, 1);
    this.startFrame = startFrame;
    this.endFrame = endFrame;
    this.iconView = iconView;
    this.contentBlock = contentBlock;
  }

  public abstract void setActionModel(@Nullable ActionModel actionModel);

  public abstract void setFrameModel(@Nullable AnalyticsCategory frameModel);
}
