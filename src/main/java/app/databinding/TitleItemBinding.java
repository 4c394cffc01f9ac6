/*
 * Concrete binding for a header row built on TitleRowBinding, taking the container and title views
 * from its caller and tagging the root. One dirty bit drives rebinds: invalidateAll sets it to 1
 * and queues a rebind, hasPendingBindings is true while it is set, and executeBindings clears it
 * without changing views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

public final class TitleItemBinding extends TitleRowBinding {
  /**
   * Only the title id is mapped, to slot 1; slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title, 1);
  }

  /**
   * Zero after construction; the constructor does not invalidate.
   */
  public long mDirtyFlags;

  public TitleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull LinearLayout container, @NonNull TextView title) {
    // Passes the container before the title, the order the parent declares.
    super(bindingComponent, root, container, title);
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Written under the instance lock, which the other flag readers and writers also hold.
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
