/*
 * Concrete binding for a title and value row built on TitleValueBinding, taking both views from
 * its caller and tagging the root. One dirty bit tracks rebinds: invalidateAll sets it to 1 and
 * queues a rebind, hasPendingBindings reads it, and executeBindings resets it to 0 with no view
 * updates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

public final class TitleValueRowBinding extends TitleValueBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title, 1);
    // The two ids sit in slots 1 and 2, leaving slot 0 for the root.
    sViewsWithIds.put(R.id.value, 2);
  }

  /**
   * Zero after construction; nothing is pending until invalidateAll runs.
   */
  public long mDirtyFlags;

  public TitleValueRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull TextView title, @NonNull TextView value) {
    // Passes the title first, so it ends up in label and the value in value.
    super(bindingComponent, root, title, value);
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
