/*
 * Concrete binding for a scanning screen built on AntivirusProgressBinding; the caller passes the
 * six views, and the constructor only forwards them and tags the root. setVariable accepts ids 6
 * and 11. One dirty-flag word tracks rebinds: invalidateAll sets 4 and queues a rebind,
 * hasPendingBindings reports any nonzero value, and executeBindings sets 0 without changing views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.main.MainViewModel;
import app.progress2.ProgressViewModel;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.antivirus.progress.ScanningView;

public final class ScanningBinding extends AntivirusProgressBinding {
  /**
   * Seven ids in slots 1 to 7, leaving slot 0 for the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.lottieAnimationView2, 1);
    sViewsWithIds.put(R.id.percentText, 2);
    sViewsWithIds.put(R.id.scanningView, 3);
    sViewsWithIds.put(R.id.timeText, 4);
    sViewsWithIds.put(R.id.scanProgressTextView, 5);
    sViewsWithIds.put(R.id.textView9, 6);
    sViewsWithIds.put(R.id.cancelScan, 7);
  }

  /**
   * Zero after construction, because the constructor does not call invalidateAll.
   */
  public long mDirtyFlags;

  public ScanningBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull FrameLayout animationFrame, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView cancelScan, @NonNull TextView percentText,
      @NonNull ScanningView scanningView, @NonNull TextView timeText) {
    super(bindingComponent, root, animationFrame, rootLayout, cancelScan, percentText, scanningView, timeText);
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 2 (value 4); hasPendingBindings needs just a nonzero value.
        mDirtyFlags = 4;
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
    // Id 6 takes a MainViewModel and id 11 a ProgressViewModel; a wrong type throws
    // ClassCastException, while null passes the cast.
    if (6 == variableId) {
      MainViewModel mainViewModel = (MainViewModel) variable;
    }
    else if (11 == variableId) {
      ProgressViewModel progressViewModel = (ProgressViewModel) variable;
    }
    else {
      // Other ids return false, which tells the caller the variable was not taken.
      variableSet = false;
    }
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
}
