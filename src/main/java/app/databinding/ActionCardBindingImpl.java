/*
 * Binds an AnalyticsCategory to an action card. setModel, or setVariable with id 7, stores the
 * model and sets a dirty bit. executeBindings later pushes that model to the title, icon and
 * subtitle views. A synchronized long of dirty bits records what changed between a change and the
 * next bind pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

import app.model.AnalyticsCategory;

public final class ActionCardBindingImpl extends ActionCardBinding  {

    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.actionButton, 4);
    }

    public long dirtyFlags;

    @Override
    public final void setModel(AnalyticsCategory model) {
        this.model = model;
        synchronized (this) {
            // Bit 0x1 marks the model as changed, and it is set before requestRebind so the
            // scheduled pass sees it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
                dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared under the lock, so a setModel that arrives during
            // the pass sets a fresh bit for the next pass.
            this.dirtyFlags = 0;
        }
        AnalyticsCategory model = this.model;

        // Mask 0x3 covers both bit 0x1 from setModel and value 2 from invalidateAll, so either one
        // hands the model to the three c_2 setters.
        if ((dirtyFlags & 0x3L) != 0) {
            com.bumptech.glide.c_2.setSectionTitle(this.titleText, model);
            com.bumptech.glide.c_2.setSectionIcon(this.iconView, model);
            com.bumptech.glide.c_2.setSectionDescription(this.subtitleText, model);
        }
    }

    public ActionCardBindingImpl(
            View root, ImageView iconView, TextView titleText,
            TextView subtitleText, ConstraintLayout container, DataBindingComponent bindingComponent) {
        super(root, iconView, titleText, subtitleText, container, bindingComponent);
        setRootTag(root);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 7 :
                setModel((AnalyticsCategory) variable);
                return true;
        }
        return false;
    }

}
