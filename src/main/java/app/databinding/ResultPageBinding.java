/*
 * Concrete binding for a result page built on JunkSuccessBinding, taking its views from the caller
 * and tagging the root. setVariable accepts two variable ids. One dirty-flag word tracks rebinds:
 * invalidateAll writes 4, which makes hasPendingBindings true and queues a rebind, and
 * executeBindings writes 0 again without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.main.MainViewModel;
import viewmodel.SpeedTestViewModel;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.recommendation.RecommendationView;

public final class ResultPageBinding extends JunkSuccessBinding {
  /**
   * Fourteen view ids mapped to slots 1 through 14; slot 0 is reserved for the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.shadow, 1);
    sViewsWithIds.put(R.id.bgGreen, 2);
    sViewsWithIds.put(R.id.iconCenter, 3);
    sViewsWithIds.put(R.id.iconSuccess, 4);
    sViewsWithIds.put(R.id.imageView7, 5);
    sViewsWithIds.put(R.id.title, 6);
    sViewsWithIds.put(R.id.detailsContainer, 7);
    sViewsWithIds.put(R.id.subtitle, 8);
    sViewsWithIds.put(R.id.size, 9);
    sViewsWithIds.put(R.id.junkResultList, 10);
    sViewsWithIds.put(R.id.nativeAd, 11);
    sViewsWithIds.put(R.id.adView, 12);
    sViewsWithIds.put(R.id.recommendationView, 13);
    sViewsWithIds.put(R.id.doneButton, 14);
  }

  /**
   * Zero after construction, since the constructor never calls invalidateAll.
   */
  public long mDirtyFlags;

  public ResultPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull FrameLayout adView, @NonNull View bgGreen, @NonNull AppCompatButton doneButton,
      @NonNull View iconCenter, @NonNull ImageView iconSuccess, @NonNull RecyclerView junkResultList,
      @NonNull CardView nativeAd, @NonNull RecommendationView recommendationView, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull TextView size) {
    // Passes the eleven views through in the parent's parameter order.
    super(bindingComponent, root, adView, bgGreen, doneButton, iconCenter, iconSuccess, junkResultList, nativeAd, recommendationView, title, subtitle, size);
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 2 (value 4); any nonzero value is enough for hasPendingBindings.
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
    // Id 6 expects a MainViewModel and id 11 a SpeedTestViewModel; a value of another type throws
    // ClassCastException, while null casts without error.
    if (6 == variableId) {
      MainViewModel mainViewModel = (MainViewModel) variable;
    }
    else if (11 == variableId) {
      SpeedTestViewModel speedTestViewModel = (SpeedTestViewModel) variable;
    }
    else {
      // Any other id is rejected, so the caller sees false.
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
        // Clearing to 0 ends the pending state that invalidateAll started.
        mDirtyFlags = 0;
    }
  }
}
