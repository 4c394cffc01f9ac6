/*
 * Binds one section card. The AnalyticsCategory model supplies the title, icon and description,
 * while the AppSectionModel's alert count drives a count label, its visibility and the card
 * background. Setters mark bits in dirtyFlags and request a rebind; executeBindings snapshots and
 * clears the bits and updates only the views tied to set bits. Bit 0x1 is the model, 0x2 the
 * section and 0x4 a full invalidate. No observable fields are registered, so changes inside the
 * objects show up only when a setter or invalidateAll runs again.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.data.models.AppSectionModel;

import app.model.AnalyticsCategory;

public final class AppSectionItemBinding extends AppSectionBinding {
    /**
     * Maps R.id.imageView4 to binding slot 5.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.imageView4, 5);
    }

    public AppSectionItemBinding(View root, ImageView iconView, TextView titleView, TextView descriptionView, TextView actionView, ConstraintLayout containerLayout, DataBindingComponent component) {
        super(root, iconView, titleView, descriptionView, actionView, containerLayout, component);
        setRootTag(root);
    }

    @Override
    public final void setSection(AppSectionModel section) {
        this.section = section;
        synchronized (this) {
            // 0x2 lies inside the 0x6 mask, so only the alert-count label and the background are
            // rebound.
            dirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setModel(AnalyticsCategory model) {
        this.model = model;
        synchronized (this) {
            // 0x1 lies inside the 0x5 mask, so only the title, icon and description helpers run.
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long modelDirty;
        AnalyticsCategory model;
        AppSectionModel section;
        boolean sectionAlertCountUnboxedIsNotZero;
        int sectionAlertCountUnboxed;
        // Holds the chosen background. It is null when the section bits are clear, and the
        // background is then left untouched.
        Drawable containerLayoutJavaLangObjectNullContainerLayoutAndroidDrawableCoreBgCorner12RoundededJavaLangObjectContainerLayoutAndroidDrawableCoreBgCorner12Whiteded;
        String sectionAlertCountToString;
        Integer sectionAlertCount;
        synchronized (this) {
            modelDirty = dirtyFlags;
            dirtyFlags = 0x0l;
        }
        model = this.model;
        section = this.section;
        sectionAlertCountUnboxedIsNotZero = false;
        sectionAlertCountToString = null;
        // 0x6 covers a section change or a full invalidate.
        if ((modelDirty & 0x6L) != 0l) {
            if (section != null) {
                sectionAlertCount = section.getAlertCount();
            } else {
                sectionAlertCount = null;
            }
            // A null section or null count unboxes to 0 and is treated as no alerts; the label
            // text then stays null.
            sectionAlertCountUnboxed = ViewDataBinding.safeUnbox(sectionAlertCount);
            if (sectionAlertCount != null) {
                sectionAlertCountToString = sectionAlertCount.toString();
            }
            // Example: a count of 3 gives true, the text "3" and the issue background; a count of
            // 0 gives false, the text "0" and the white background.
            sectionAlertCountUnboxedIsNotZero = sectionAlertCountUnboxed != 0;
            if ((modelDirty & 0x6L) != 0l) {
                // Records the branch taken in the local snapshot only; the dirtyFlags field itself
                // is not changed here.
                modelDirty |= (sectionAlertCountUnboxedIsNotZero ? 0x10L : 0x8l);
            }
            // Sections with open issues get the highlighted background
            containerLayoutJavaLangObjectNullContainerLayoutAndroidDrawableCoreBgCorner12RoundededJavaLangObjectContainerLayoutAndroidDrawableCoreBgCorner12Whiteded = AppCompatResources.getDrawable(this.containerLayout.getContext(), sectionAlertCountUnboxedIsNotZero ? R.drawable.bg_corner_12_issue : R.drawable.bg_corner_12_white);
        } else {
            containerLayoutJavaLangObjectNullContainerLayoutAndroidDrawableCoreBgCorner12RoundededJavaLangObjectContainerLayoutAndroidDrawableCoreBgCorner12Whiteded = null;
        }
        // 0x5 covers a model change or a full invalidate. The model, possibly null, goes unchanged
        // to the three helpers, and the description helper writes to actionView.
        if ((modelDirty & 0x5l) != 0l) {
            com.bumptech.glide.c_2.setSectionTitle(this.titleView, model);
            com.bumptech.glide.c_2.setSectionIcon(this.iconView, model);
            com.bumptech.glide.c_2.setSectionDescription(this.actionView, model);
        }
        if ((modelDirty & 0x6l) != 0l) {
            // descriptionView shows the alert-count text and is made visible only when that count
            // is non-zero.
            TextViewBindingAdapter.setText(this.descriptionView, sectionAlertCountToString);
            com.bumptech.glide.c_2.setVisible(this.descriptionView, sectionAlertCountUnboxedIsNotZero);
            ViewBindingAdapter.setBackground(this.containerLayout, containerLayoutJavaLangObjectNullContainerLayoutAndroidDrawableCoreBgCorner12RoundededJavaLangObjectContainerLayoutAndroidDrawableCoreBgCorner12Whiteded);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any dirty bit is waiting for executeBindings.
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
            // 0x4 matches both the 0x6 and 0x5 masks, so the next pass rebinds every view.
            dirtyFlags = 0x4l;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setModel((AnalyticsCategory) variable);
        } else if (2 == variableId) {
            setSection((AppSectionModel) variable);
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
