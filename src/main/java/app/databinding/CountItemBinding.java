/*
 * Binds a CountState onto a count row. setState stores it, marks bit 0x1 and schedules a rebind.
 * executeBindings then passes the icon and summary views with the state to c_2 helpers.
 * invalidateAll sets bit 0x2 to force the same work.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.types.CountState;

public final class CountItemBinding extends BaseCountItemBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the count view is looked up by id, at slot 3.
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.count, 3);
    }

    public CountItemBinding(View root, ImageView icon, TextView countText, TextView summary,
            ConstraintLayout rootLayout, DataBindingComponent bindingComponent) {
        super(root, icon, countText, summary, rootLayout, bindingComponent);
        setRootTag(root);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 7 routes to setState, the same id it notifies; any other id returns false.
        if (7 == variableId) {
            setState((CountState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setState(CountState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step, so a concurrent setState schedules
        // its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CountState state = mState;

        // 0x3 is setState's 0x1 combined with invalidateAll's 0x2. After invalidateAll, 0x2 & 0x3
        // = 0x2, so both views are bound even while mState is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            com.bumptech.glide.c_2.setFileCategoryIcon(this.icon, state);
            com.bumptech.glide.c_2.setFileCategoryLabel(this.summary, state);
        }
    }
    public long mDirtyFlags;
}
