/*
 * Concrete skip animation binding. The root includes the animation container layout at slot 1, and
 * this binding forwards invalidation, lifecycle ownership, pending checks and binding execution to
 * that child. Its own mask uses bit 0x1 for a change reported by the child and 0x8 for a full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.utils.antivirustoolkit.R;

import app.main.MainViewModel;
import app.ui.dispatch.SensorCalibrationViewModel;

public final class SkipAnimationBinding extends SkipAnimationBaseBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // Five slots: 0 is the root, 1 the included container, and 2 to 4 the skip button and two text
    // views.
    sIncludes = new IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"view_animation_container"},
        new int[] {1},
        new int[] {R.layout.view_animation_container});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.skipButton, 2);
    sViewsWithIds.put(R.id.textView3, 3);
    sViewsWithIds.put(R.id.textView11, 4);
  }

  public long mDirtyFlags;

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Clears its own flags first, then runs the child's pending bindings.
    executeBindingsOn(animationContainer);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (animationContainer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 8 is the invalidate-all bit, and hasPendingBindings stays true until executeBindings
      // clears it.
      mDirtyFlags = 8;
    }
    animationContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    animationContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Id 6 takes a MainViewModel and id 11 a SensorCalibrationViewModel; both are accepted after
      // the cast, and other ids return false.
      if (6 == variableId) {
        MainViewModel mainViewModel = (MainViewModel) variable;
      }
      else if (11 == variableId) {
        SensorCalibrationViewModel sensorCalibrationViewModel = (SensorCalibrationViewModel) variable;
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the animation container, the single field reserved by the base constructor.
    switch (localFieldId) {
      case 0 :
        return onChangeAnimationContainer((AnimationContainerBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeAnimationContainer(AnimationContainerBinding AnimationContainer,
      int fieldId) {
    // Only fieldId 0 sets bit 0x1 and returns true; other field ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public SkipAnimationBinding(DataBindingComponent component, View view,
      AnimationContainerBinding animationContainer, AppCompatButton skipButton) {
    super(component, view, animationContainer, skipButton);
    setRootTag(view);
  }
}
