/*
 * Binds a list screen with a search view, a recycler view and an included toolbar whose own
 * binding is nested in this one. The constructor walks the view tree once and makes the toolbar
 * binding a child. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to the toolbar as well. In mDirtyFlags, bit 0 marks a toolbar change and bit 1 a full
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;

public final class SdksListBinding extends LicenseSdkBinding {
  /**
   * Describes the included layouts for a view tree of 4 slots.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0, the root, includes view_toolbar, whose binding lands in slot 1.
    sIncludes.setIncludes(0, new String[] {"view_toolbar"}, new int[] {1}, new int[] {R.layout.view_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.searchView, 2);
    sViewsWithIds.put(R.id.sdksRecyclerView, 3);
  }

  /**
   * Starts at -1, all bits dirty, until the constructor's invalidateAll sets it to 2.
   */
  public long mDirtyFlags = -1L;

  public SdksListBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    // Asks for 4 slots: the root, the toolbar, searchView and sdksRecyclerView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  // Receives the mapped views once, since the super call has to come first
  private SdksListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts slot 3 to the recycler view, slot 2 to the search view and slot 1 to the toolbar
    // binding, following sIncludes and sViewsWithIds.
    super(bindingComponent, root, (RecyclerView) bindings[3], (SearchView) bindings[2], (ToolbarBinding) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Makes this binding the parent of the toolbar binding.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Value 2 sets bit 1; bit 0 is kept for toolbar changes and is set only by
        // onChangeToolbar.
        mDirtyFlags = 2;
    }
    // The toolbar is invalidated too, so a full refresh also reaches the included layout.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the toolbar counts as pending here, even when this binding's own flags are
    // clear.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar gets the same owner, so both bindings follow one lifecycle.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the toolbar; any other id is ignored and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((app.databinding.ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(app.databinding.ToolbarBinding Toolbar, int fieldId) {
    // Only field id 0 from the toolbar marks bit 0 dirty; other field ids return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings after this binding's flags are cleared.
    executeBindingsOn(toolbar);
  }
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
