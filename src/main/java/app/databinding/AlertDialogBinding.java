/*
 * Concrete binding for the alert dialog. The static id table tells mapBindings which array slot
 * each view lands in, and the private constructor casts those slots into the base-class fields. A
 * single dirty flag drives the rebind cycle, although executeBindings has no expressions to
 * evaluate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.R;

public final class AlertDialogBinding extends AlertDialogBaseBinding {
  /**
   * Maps view ids to slots 1 to 9 of the bindings array; slot 0 holds the root, which is why
   * mapBindings is asked for 10 slots.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialogBody, 1);
    sViewsWithIds.put(R.id.alert, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.description, 4);
    sViewsWithIds.put(R.id.actionButton, 5);
    sViewsWithIds.put(R.id.exitButton, 6);
    sViewsWithIds.put(R.id.imageContainer, 7);
    sViewsWithIds.put(R.id.icon, 8);
    sViewsWithIds.put(R.id.closeButton, 9);
  }

  /**
   * Starts at -1, with every bit set, so hasPendingBindings reports true before the first
   * executeBindings.
   */
  public long mDirtyFlags = -1L;

  public AlertDialogBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private AlertDialogBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Indices follow sViewsWithIds: slot 5 is actionButton and slot 9 is closeButton, so any
    // change to the id table needs the same change to these indices.
    super(bindingComponent, root, (AppCompatButton) bindings[5], (ImageView) bindings[9],
        (TextView) bindings[4], (AppCompatButton) bindings[6], (ImageView) bindings[8],
        (FrameLayout) bindings[7], (TextView) bindings[3]);
    // The remaining bound views are only type-checked.
    TextView alert = (TextView) bindings[2];
    LinearLayout dialogBody = (LinearLayout) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No bound expressions exist, so executing only clears the dirty state and
      // hasPendingBindings then returns false.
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
    // Returns true for every variable id; nothing is kept.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
