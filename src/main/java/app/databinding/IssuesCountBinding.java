/*
 * Binds the issues-count header. setModel stores an AnalyticsCategory, sets dirty bit 0x1 and
 * requests a rebind. executeBindings passes the model to the title, icon and description helpers
 * when bit 0x1 or the full-invalidate bit 0x2 is set. countView is held by the base class but
 * receives no value here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

import app.model.AnalyticsCategory;

public final class IssuesCountBinding extends IssuesCountBindingBase {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // R.id.issuesCount is slot 4.
        sparseIntArray.put(R.id.issuesCount, 4);
    }

    public IssuesCountBinding(DataBindingComponent component, View root, TextView titleView, ImageView iconView, TextView countView, TextView subtitleView) {
        super(component, root, titleView, iconView, countView, subtitleView);
        setRootTag(root);
    }

    @Override
    public final void setModel(AnalyticsCategory model) {
        // Null is accepted and handed to the helpers unchanged.
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long modelDirty;
        AnalyticsCategory model;
        synchronized (this) {
            // Snapshot and clear under the lock so that a setModel during the pass schedules
            // another pass.
            modelDirty = dirtyFlags;
            dirtyFlags = 0x0l;
        }
        model = this.model;
        // 0x3 is the model bit plus the invalidate bit; subtitleView receives the description.
        if ((modelDirty & 0x3l) != 0l) {
            com.bumptech.glide.c_2.setSectionTitle(this.titleView, model);
            com.bumptech.glide.c_2.setSectionIcon(this.iconView, model);
            com.bumptech.glide.c_2.setSectionDescription(this.subtitleView, model);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 matches the 0x3 mask, which forces the helpers to run on the next pass.
            dirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setModel((AnalyticsCategory) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
