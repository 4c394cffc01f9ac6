/*
 * Binds an AnalyticsCategory item onto a section row. setItem stores the item, marks bit 0x1 dirty
 * and schedules a rebind. executeBindings later passes subTitle, icon and title with the item to
 * static helpers in c_2. mDirtyFlags is the state shared between these calls and is guarded by
 * synchronizing on the binding; invalidateAll sets bit 0x4 to force a full pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.data.models.AppSectionModel;
import app.model.AnalyticsCategory;

public final class AppSectionItemBinding2 extends SectionItemBaseBinding  {

    /**
     * Maps the issuesCount and arrow view ids to binding slots 4 and 5 so the data-binding runtime
     * can locate those views in the layout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.issuesCount, 4);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.arrow, 5);
    }

    public AppSectionItemBinding2(View root, ImageView icon, TextView subTitle, TextView summary, TextView title,
            ConstraintLayout rootLayout, DataBindingComponent bindingComponent) {
        super(root, icon, subTitle, summary, title, rootLayout, bindingComponent);
        setRootTag(root);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 7 is the same id setItem reports through notifyPropertyChanged. A recognised id
        // returns true and any other id returns false; a value of the wrong type fails its cast
        // with ClassCastException.
        if (7 == variableId) {
            setItem((AnalyticsCategory) variable);
        }
        else if (2 == variableId) {
            AppSectionModel appSection = (AppSectionModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(AnalyticsCategory Item) {
        this.mItem = Item;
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
        // The flags are copied and cleared under the lock and the views are bound outside it, so a
        // setItem arriving mid-bind sets a fresh bit and schedules another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AnalyticsCategory item = mItem;

        // 0x5 combines setItem's 0x1 and invalidateAll's 0x4. After setItem alone, dirtyFlags is
        // 0x1 and 0x1 & 0x5 = 0x1, so all three views are rebound.
        if ((dirtyFlags & 0x5L) != 0) {
            com.bumptech.glide.c_2.setSectionIssueDescription(this.subTitle, item);
            com.bumptech.glide.c_2.setSectionIcon(this.icon, item);
            com.bumptech.glide.c_2.setSectionDescription(this.title, item);
        }
    }
    public long mDirtyFlags;
}
