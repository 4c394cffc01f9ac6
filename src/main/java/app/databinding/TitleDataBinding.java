/*
 * Concrete title and data binding with no variables. setVariable accepts every id and
 * onFieldChange ignores every change. A single dirty bit only records whether a rebind was
 * requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

public final class TitleDataBinding extends TitleDataBaseBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // title and data take slots 1 and 2; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.data, 2);
  }

  /**
   * Starts at 0; invalidateAll sets 0x1 and executeBindings clears it.
   */
  public long mDirtyFlags;

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public TitleDataBinding(DataBindingComponent component, View view, TextView data, TextView title) {
    super(component, view, data, title);
    setRootTag(view);
  }
}
