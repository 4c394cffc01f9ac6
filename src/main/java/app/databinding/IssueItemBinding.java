/*
 * Binds an AnalyticsCategory to an issue row by writing its count text, icon and value text
 * through the c_2 setters. setViewModel or invalidateAll marks the binding dirty and asks for a
 * rebind. executeBindings then takes and clears the flags under the lock and, when either flag is
 * set, applies all three setters with the current category.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.c_2;
import com.utils.antivirustoolkit.R;

import app.model.AnalyticsCategory;

public final class IssueItemBinding extends IssueBindingBase {
    /**
     * Maps the issuesCount id to slot 4.
     */
    public static final SparseIntArray ISSUE_IDS;
    /**
     * Bit 1 means the category changed and bit 2 means a full invalidation. executeBindings acts
     * on either one, since its mask is 3.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        ISSUE_IDS = sparseIntArray;
        sparseIntArray.put(R.id.issuesCount, 4);
    }

    public IssueItemBinding(DataBindingComponent bindingComponent, View root, TextView count, ImageView icon, TextView label, TextView value) {
        super(bindingComponent, root, count, icon, label, value);
        setRootTag(root);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 7 is the only one accepted; any other id returns false, so the caller knows
        // it was not handled.
        if (7 == variableId) {
            setViewModel((AnalyticsCategory) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(AnalyticsCategory viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies property 7 so listeners on this binding see the new category, then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so this returns false for every call.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and zeroed in one locked step, so a change that arrives while the
            // views are being updated sets a fresh bit and is bound on the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AnalyticsCategory viewModel = this.viewModel;
        // Example: after setViewModel alone the flags are 1, 1 & 3 is 1, and the setters run; with
        // flags 0 nothing is written. A null category is passed to the setters unchanged.
        if ((dirtyFlags & 3) != 0) {
            c_2.setSectionIssueDescription(this.countText, viewModel);
            c_2.setSectionIcon(this.iconView, viewModel);
            c_2.setSectionDescription(this.valueText, viewModel);
        }
    }
}
