/*
 * Concrete memory info binding that coordinates one variable and nine included child bindings
 * through a bit mask. Bits 0x1 to 0x100 record that a child reported a change, 0x200 that
 * memoryUsage was set, and 0x1000 that everything was invalidated. executeBindings snapshots and
 * clears the mask under the lock, pushes memoryUsage into the toolbar when 0x200 or 0x1000 is set,
 * then runs each child's pending bindings. invalidateAll, setLifecycleOwner and hasPendingBindings
 * fan out to the same nine children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AnalyticsCategory;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.info_memory.SegmentedProgressBar;
import app.main.MainViewModel;
import app.ui.ScanViewModel;

public final class MemoryInfoBinding extends MemoryInfoBaseBinding {
  /**
   * Include table with 19 slots: entry 0 places the toolbar layout at slot 3, entry 1 places five
   * memory item layouts at slots 4 to 8, and entry 2 places three more at slots 9 to 11.
   */
  public static final IncludedLayouts sIncludes;

  /**
   * Plain views with ids take slots 12 to 18, after the included layouts.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new IncludedLayouts(19);
    sIncludes.setIncludes(0, 
        new String[] {"view_toolbar"},
        new int[] {3},
        new int[] {R.layout.view_toolbar});
    sIncludes.setIncludes(1, 
        new String[] {"view_memory_item", "view_memory_item", "view_memory_item", "view_memory_item", "view_memory_item"},
        new int[] {4, 5, 6, 7, 8},
        new int[] {R.layout.view_memory_item, R.layout.view_memory_item, R.layout.view_memory_item, R.layout.view_memory_item, R.layout.view_memory_item});
    sIncludes.setIncludes(2, 
        new String[] {"view_memory_item", "view_memory_item", "view_memory_item"},
        new int[] {9, 10, 11},
        new int[] {R.layout.view_memory_item, R.layout.view_memory_item, R.layout.view_memory_item});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ramTitle, 12);
    sViewsWithIds.put(R.id.ramPercentage, 13);
    sViewsWithIds.put(R.id.ramProgressBar, 14);
    sViewsWithIds.put(R.id.storageTitle, 15);
    sViewsWithIds.put(R.id.storagePercentage, 16);
    sViewsWithIds.put(R.id.storageProgressBar, 17);
    sViewsWithIds.put(R.id.storageUsageRecycler, 18);
  }

  /**
   * Starts at 0, so no bit is set until invalidateAll, setMemoryUsage or a child change runs.
   */
  public long mDirtyFlags;

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a change flagged later in this method sets a
      // fresh bit for another pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local, so the toolbar receives a single value for this pass.
    AnalyticsCategory memoryUsage = mMemoryUsage;
      // 0x1200 combines 0x200 (memoryUsage set) and 0x1000 (invalidateAll). After invalidateAll
      // the mask is 0x1000, and 0x1000 & 0x1200 = 0x1000, so setModel runs. If only the toolbar
      // changed, the mask is 0x8, 0x8 & 0x1200 = 0, and the model is left as is.
      if ((dirtyFlags & 0x1200) != 0) {
        toolbar.setModel(memoryUsage);
      }
      // Each child runs its own pending bindings here whether or not its bit was set; the child
      // decides whether there is work.
      executeBindingsOn(toolbar);
    executeBindingsOn(storageItemThree);
      executeBindingsOn(ramItemOne);
      executeBindingsOn(storageItemTwo);
      executeBindingsOn(ramItemTwo);
      executeBindingsOn(storageItemOne);
      executeBindingsOn(storageItemFour);
      executeBindingsOn(storageItemFive);
      executeBindingsOn(storageItemSix);
  }

  @Override
  public boolean hasPendingBindings() {
    // Own mask first, under the lock; the child checks that follow run without this object's lock
    // and stop at the first child with pending work.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    if (storageItemThree.hasPendingBindings()) {
      return true;
    }
    if (ramItemOne.hasPendingBindings()) {
      return true;
    }
    if (storageItemTwo.hasPendingBindings()) {
      return true;
    }
    if (ramItemTwo.hasPendingBindings()) {
      return true;
    }
    if (storageItemOne.hasPendingBindings()) {
      return true;
    }
    if (storageItemFour.hasPendingBindings()) {
      return true;
    }
    if (storageItemFive.hasPendingBindings()) {
      return true;
    }
    if (storageItemSix.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment rather than OR replaces earlier bits, since 0x1000 alone forces the toolbar
      // update and every child is invalidated below.
      mDirtyFlags = 0x1000;
    }
    toolbar.invalidateAll();
    storageItemThree.invalidateAll();
    ramItemOne.invalidateAll();
    storageItemTwo.invalidateAll();
    ramItemTwo.invalidateAll();
    storageItemOne.invalidateAll();
    storageItemFour.invalidateAll();
    storageItemFive.invalidateAll();
    storageItemSix.invalidateAll();
    // Children are invalidated before this binding's own rebind is requested.
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The same owner goes to every included binding, so they all follow the lifecycle that this
    // binding follows.
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
    storageItemThree.setLifecycleOwner(lifecycleOwner);
    ramItemOne.setLifecycleOwner(lifecycleOwner);
    storageItemTwo.setLifecycleOwner(lifecycleOwner);
    ramItemTwo.setLifecycleOwner(lifecycleOwner);
    storageItemOne.setLifecycleOwner(lifecycleOwner);
    storageItemFour.setLifecycleOwner(lifecycleOwner);
    storageItemFive.setLifecycleOwner(lifecycleOwner);
    storageItemSix.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Id 7 is memoryUsage; ids 6 and 11 are cast to their view-model types and accepted. Any
      // other id returns false to report that the variable is not part of this layout, and a value
      // of the wrong type throws ClassCastException.
      if (7 == variableId) {
        setMemoryUsage((AnalyticsCategory) variable);
      }
      else if (6 == variableId) {
        MainViewModel mainViewModel = (MainViewModel) variable;
      }
      else if (11 == variableId) {
        ScanViewModel scanViewModel = (ScanViewModel) variable;
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setMemoryUsage(AnalyticsCategory memoryUsage) {
    this.mMemoryUsage = memoryUsage;
    synchronized(this) {
      // OR keeps bits already pending; 0x200 is one of the two bits tested by the 0x1200 mask in
      // executeBindings.
      mDirtyFlags |= 0x200L;
    }
    // 7 is the same id setVariable routes here, so observers of that property are told it changed.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId numbers the nine observed children: 0 storageItemThree, 1 ramItemOne, 2
    // storageItemTwo, 3 toolbar, 4 ramItemTwo, 5 storageItemOne, 6 storageItemFour, 7
    // storageItemFive, 8 storageItemSix. Ids outside 0 to 8 return false.
    switch (localFieldId) {
      case 0 :
        return onChangeStorageItemThree((TitleValueBinding) object, fieldId);
      case 1 :
        return onChangeRamItemOne((TitleValueBinding) object, fieldId);
      case 2 :
        return onChangeStorageItemTwo((TitleValueBinding) object, fieldId);
      case 3 :
        return onChangeToolbar((ToolbarBinding) object, fieldId);
      case 4 :
        return onChangeRamItemTwo((TitleValueBinding) object, fieldId);
      case 5 :
        return onChangeStorageItemOne((TitleValueBinding) object, fieldId);
      case 6 :
        return onChangeStorageItemFour((TitleValueBinding) object, fieldId);
      case 7 :
        return onChangeStorageItemFive((TitleValueBinding) object, fieldId);
      case 8 :
        return onChangeStorageItemSix((TitleValueBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Each handler reacts only to fieldId 0 by setting its own bit and returning true: here 0x1,
   * then 0x2, 0x4 and so on up to 0x100. For example, the toolbar at localFieldId 3 sets 0x8. Any
   * other fieldId returns false.
   */
  private boolean onChangeStorageItemThree(TitleValueBinding StorageItemThree, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRamItemOne(TitleValueBinding RamItemOne, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStorageItemTwo(TitleValueBinding StorageItemTwo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRamItemTwo(TitleValueBinding RamItemTwo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStorageItemOne(TitleValueBinding StorageItemOne, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStorageItemFour(TitleValueBinding StorageItemFour, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStorageItemFive(TitleValueBinding StorageItemFive, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStorageItemSix(TitleValueBinding StorageItemSix, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  public MemoryInfoBinding(DataBindingComponent component, View view,
      ConstraintLayout rootLayout, TitleValueBinding ramItemOne, TitleValueBinding ramItemTwo,
      TextView ramPercentage, SegmentedProgressBar ramProgressBar,
      TitleValueBinding storageItemOne, TitleValueBinding storageItemTwo,
      TitleValueBinding storageItemThree, TitleValueBinding storageItemFour,
      ConstraintLayout storageLayout, TitleValueBinding storageItemFive, TextView storagePercentage,
      SegmentedProgressBar storageProgressBar, TitleValueBinding storageItemSix,
      RecyclerView storageUsageRecycler, ToolbarBinding toolbar) {
    // Views and child bindings arrive as arguments and are stored by the base constructor;
    // setRootTag then attaches this binding to the root view.
    super(component, view, rootLayout, ramItemOne, ramItemTwo, ramPercentage, ramProgressBar,
        storageItemOne, storageItemTwo, storageItemThree, storageItemFour, storageLayout,
        storageItemFive, storagePercentage, storageProgressBar, storageItemSix,
        storageUsageRecycler, toolbar);
    setRootTag(view);
  }
}
