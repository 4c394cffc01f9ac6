/*
 * Abstract binding for a memory and storage info screen. It holds the RAM and storage percentage
 * texts, segmented progress bars, a storage usage recycler, a toolbar binding and eight included
 * item bindings. It also holds the memoryUsage variable, which subclasses set through the abstract
 * setter. The base constructor gets 9 observed local fields, one per included child binding, so
 * the subclass can receive change callbacks from each of them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AnalyticsCategory;
import com.utils.antivirustoolkit.ui.info_memory.SegmentedProgressBar;

public abstract class MemoryInfoBaseBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  /**
   * ramItemOne and ramItemTwo belong to the RAM section; storageItemOne to storageItemSix belong
   * to the storage section.
   */
  public final TitleValueBinding ramItemOne;

  public final TitleValueBinding ramItemTwo;

  public final TextView ramPercentage;

  public final SegmentedProgressBar ramProgressBar;

  public final TitleValueBinding storageItemOne;

  public final TitleValueBinding storageItemTwo;

  public final TitleValueBinding storageItemThree;

  public final TitleValueBinding storageItemFour;

  public final ConstraintLayout storageLayout;

  public final TitleValueBinding storageItemFive;

  public final TextView storagePercentage;

  public final SegmentedProgressBar storageProgressBar;

  public final TitleValueBinding storageItemSix;

  public final RecyclerView storageUsageRecycler;

  /**
   * The subclass pushes memoryUsage into this included toolbar binding as its model.
   */
  public final ToolbarBinding toolbar;

  /**
   * Bound variable read by executeBindings; setting it through setMemoryUsage also raises the
   * dirty bit that makes it take effect.
   */
  public AnalyticsCategory mMemoryUsage;

  public MemoryInfoBaseBinding(DataBindingComponent component, View view,
      ConstraintLayout rootLayout, TitleValueBinding ramItemOne, TitleValueBinding ramItemTwo,
      TextView ramPercentage, SegmentedProgressBar ramProgressBar,
      TitleValueBinding storageItemOne, TitleValueBinding storageItemTwo,
      TitleValueBinding storageItemThree, TitleValueBinding storageItemFour,
      ConstraintLayout storageLayout, TitleValueBinding storageItemFive, TextView storagePercentage,
      SegmentedProgressBar storageProgressBar, TitleValueBinding storageItemSix,
      RecyclerView storageUsageRecycler, ToolbarBinding toolbar) {
    // 9 matches the local field ids 0 to 8 that the subclass's onFieldChange dispatches.
    super((Object) component, view, 9);
    this.rootLayout = rootLayout;
    this.ramItemOne = ramItemOne;
    this.ramItemTwo = ramItemTwo;
    this.ramPercentage = ramPercentage;
    this.ramProgressBar = ramProgressBar;
    this.storageItemOne = storageItemOne;
    this.storageItemTwo = storageItemTwo;
    this.storageItemThree = storageItemThree;
    this.storageItemFour = storageItemFour;
    this.storageLayout = storageLayout;
    this.storageItemFive = storageItemFive;
    this.storagePercentage = storagePercentage;
    this.storageProgressBar = storageProgressBar;
    this.storageItemSix = storageItemSix;
    this.storageUsageRecycler = storageUsageRecycler;
    this.toolbar = toolbar;
  }

  /**
   * In MemoryInfoBinding this stores the value, marks bit 0x200 dirty, notifies property 7 and
   * requests a rebind.
   */
  public abstract void setMemoryUsage(AnalyticsCategory memoryUsage);

  public AnalyticsCategory getMemoryUsage() {
      return mMemoryUsage;
  }
}
