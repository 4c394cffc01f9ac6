/*
 * Binds the dialog layout's views by walking the inflated view tree once and handing the two
 * buttons to DialogButtonsBinding. The public constructor maps views by id through sViewsWithIds,
 * tags the root and calls invalidateAll, so a rebind is queued as soon as the binding exists.
 * mDirtyFlags is the only shared state: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.R;

public final class DialogBinding extends DialogButtonsBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the root
   * layout, so the ids start at 1.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.dialogBody, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.description, 3);
    sViewsWithIds.put(R.id.positiveButton, 4);
    sViewsWithIds.put(R.id.negativeButton, 5);
  }

  /**
   * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to 1.
   */
  public long mDirtyFlags = -1L;

  public DialogBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    // Asks for 6 slots, one more than the highest index in sViewsWithIds, because slot 0 holds the
    // root; no included layouts are passed.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  // Receives the mapped views once, since the super call has to come first
  private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5 holds negativeButton and slot 4 positiveButton, matching the parent's
    // negative-then-positive parameter order.
    super(bindingComponent, root, (AppCompatButton) bindings[5], (AppCompatButton) bindings[4]);
    TextView description = (TextView) bindings[3];
    LinearLayout dialogBody = (LinearLayout) bindings[1];
    TextView title = (TextView) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings return true until executeBindings resets it.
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
