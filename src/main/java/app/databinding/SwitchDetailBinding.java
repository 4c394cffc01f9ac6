/*
 * Concrete binding for a switch row with a title and details text, built on SwitchRowBinding. The
 * caller supplies the views, and the constructor only forwards them and tags the root. A single
 * dirty bit follows the rebind cycle: invalidateAll sets it to 1 and queues a rebind,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

public final class SwitchDetailBinding extends SwitchRowBinding {
  /**
   * Three ids in slots 1 to 3; slot 0 is kept for the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.details, 2);
    sViewsWithIds.put(R.id.switchCompat, 3);
  }

  /**
   * Starts at 0, so nothing is pending until invalidateAll runs.
   */
  public long mDirtyFlags;

  public SwitchDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull TextView title, @NonNull ConstraintLayout container, @NonNull SwitchCompat switchCompat,
      @NonNull TextView details) {
    // The parent takes the title, container, switch and details in the same order as here.
    super(bindingComponent, root, title, container, switchCompat, details);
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
