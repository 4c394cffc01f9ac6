/*
 * Binds a settings-row layout that has fifteen id-mapped views but no variables, so it only fills
 * view references and keeps dirty bookkeeping. The public constructor maps the root's views into
 * sixteen slots, and the private one hands four of them to SettingsRowBindingBase and marks the
 * binding for a first pass. executeBindings only clears the flags, so that pass writes nothing to
 * the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.R;

public final class ScanResultBinding2 extends SettingsRowBindingBase {
    /**
     * Assigns slots 1 to 15 by id; slot 0 is left for the root, which the constructor reads as
     * bindings[0].
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.contentView, 1);
        sViewsWithIds.put(R.id.lottieAnimationView, 2);
        sViewsWithIds.put(R.id.imageView11, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.centerText, 5);
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.enableView, 7);
        sViewsWithIds.put(R.id.blinkView, 8);
        sViewsWithIds.put(R.id.icon, 9);
        sViewsWithIds.put(R.id.actionTitle, 10);
        sViewsWithIds.put(R.id.actionDesc, 11);
        sViewsWithIds.put(R.id.switchCompat, 12);
        sViewsWithIds.put(R.id.disableButton, 13);
        sViewsWithIds.put(R.id.actionNegativeTitle, 14);
        sViewsWithIds.put(R.id.actionNegativeDesc, 15);
    }

    public ScanResultBinding2(View root, DataBindingComponent bindingComponent) {
        // Sixteen slots cover the root at slot 0 plus the fifteen ids above; null means there are
        // no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    // The views are mapped once and then handed to the base constructor
    private ScanResultBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By the map above, slot 8 is blinkView, 5 is centerText, 13 is disableButton and 12 is
        // switchCompat. Changing the map requires changing these indices and casts together.
        super(bindingComponent, root, (ImageView) bindings[8], (View) bindings[5], (ConstraintLayout) bindings[13], (SwitchCompat) bindings[12]);
        // -1 sets every bit as a starting value; invalidateAll below replaces it with 1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        // Requests the first rebind, so hasPendingBindings reports true until executeBindings has
        // run.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing the value.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
