/*
 * Concrete binding for a feature card with a switch. viewIds gives each of sixteen view ids a slot
 * in a 17-entry array that mapBindings fills. The private constructor hands five of those views to
 * the base class and only casts the rest. dirtyFlags records whether a rebind is pending; with no
 * variables or observed fields, executeBindings only resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.utils.antivirustoolkit.R;

public final class FeatureCardBinding extends BaseSwitchItemBinding {

  /**
   * Slot 0 is the root ConstraintLayout; the named views occupy slots 1 to 16.
   */
  public static final SparseIntArray viewIds;

  /**
   * Initial -1 keeps hasPendingBindings true until the first executeBindings.
   */
  public long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.contentView, 1);
    viewIds.put(R.id.lottieAnimationView, 2);
    viewIds.put(R.id.closeBtn, 3);
    viewIds.put(R.id.title, 4);
    viewIds.put(R.id.centerText, 5);
    viewIds.put(R.id.drawLine, 6);
    viewIds.put(R.id.description, 7);
    viewIds.put(R.id.enableView, 8);
    viewIds.put(R.id.blinkView, 9);
    viewIds.put(R.id.icon, 10);
    viewIds.put(R.id.actionTitle, 11);
    viewIds.put(R.id.actionDesc, 12);
    viewIds.put(R.id.switchCompat, 13);
    viewIds.put(R.id.disableButton, 14);
    viewIds.put(R.id.actionNegativeTitle, 15);
    viewIds.put(R.id.actionNegativeDesc, 16);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Zero means executeBindings has run and nothing has been invalidated since.
      if (this.dirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is reported as accepted.
    return true;
  }

  public FeatureCardBinding(View root, DataBindingComponent bindingComponent) {
    // 17 is the sixteen mapped ids plus root slot 0.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIds));
  }

  private FeatureCardBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Passes blinkView (9), centerText (5), closeBtn (3), disableButton (14) and switchCompat
    // (13); if a cast type does not match the inflated view, construction throws
    // ClassCastException.
    super(bindingComponent, root, (ImageView) bindings[9], (View) bindings[5], (ImageView) bindings[3],
        (ConstraintLayout) bindings[14], (SwitchCompat) bindings[13]);
    // The remaining bound views are only type-checked.
    TextView actionDesc = (TextView) bindings[12];
    TextView actionNegativeDesc = (TextView) bindings[16];
    TextView actionNegativeTitle = (TextView) bindings[15];
    TextView actionTitle = (TextView) bindings[11];
    ConstraintLayout contentView = (ConstraintLayout) bindings[1];
    TextView description = (TextView) bindings[7];
    ImageView drawLine = (ImageView) bindings[6];
    ConstraintLayout enableView = (ConstraintLayout) bindings[8];
    ImageView icon = (ImageView) bindings[10];
    LottieAnimationView lottieAnimationView = (LottieAnimationView) bindings[2];
    TextView title = (TextView) bindings[4];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Links this binding to the root view; invalidateAll then sets flag 1 and requests the first
    // rebind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

}
