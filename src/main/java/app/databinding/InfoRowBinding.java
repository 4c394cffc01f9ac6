/*
 * Concrete binding for an info row built on InfoCardBinding, receiving the icon, title and data
 * views from its caller. A single dirty bit drives its cycle: invalidateAll sets it to 1 and
 * queues a rebind, hasPendingBindings is true while it is nonzero, and executeBindings resets it
 * to 0 with no view updates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

public final class InfoRowBinding extends InfoCardBinding {
  /**
   * One slot per view id for lookup; index 0 is kept for the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.data, 3);
    sViewsWithIds.put(R.id.link, 4);
  }

  /**
   * Starts at 0; the constructor does not invalidate, so nothing is pending after construction.
   */
  public long mDirtyFlags;

  public InfoRowBinding(@NonNull View root, @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView data, @NonNull DataBindingComponent bindingComponent) {
    // Forwards the arguments in the order the parent declares: root, icon, title, data, then the
    // component.
    super(root, icon, title, data, bindingComponent);
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
