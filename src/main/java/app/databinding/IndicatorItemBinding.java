/*
 * Concrete binding for an item row with a title and an indicator image, built on
 * FilterItemBinding. It takes views its caller has already found instead of walking the view tree.
 * It tracks a single dirty bit: invalidateAll sets it and queues a rebind, hasPendingBindings
 * reports it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

public final class IndicatorItemBinding extends FilterItemBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.indicator, 2);
  }

  /**
   * Starts at 0, so no rebind is pending until invalidateAll is called; the constructor does not
   * call it.
   */
  public long mDirtyFlags;

  public IndicatorItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull ImageView indicator, @NonNull LinearLayout container, @NonNull TextView title) {
    super(bindingComponent, root, indicator, container, title);
    // Tags the root view with this binding so the binding can be looked up from the view.
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Written under the instance lock, the same lock hasPendingBindings and executeBindings
        // hold.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
