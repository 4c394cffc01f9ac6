/*
 * Builds the permission dialog binding straight from an inflated root. The public constructor
 * locates the 17 view slots once with mapBindings and hands five of them to the base binding. No
 * variables are bound, so executeBindings only clears the dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.R;

public final class PermissionDialogBinding extends SwitchCardBinding {
    public static final SparseIntArray viewIds;
    /**
     * Becomes -1, all bits set, once the superclass constructor returns, and stays so until the
     * constructor's invalidateAll replaces it with 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        // Fills indexes 1 to 16 of the bindings array; index 0 is the root ConstraintLayout.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.contentView, 1);
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.closeBtn, 3);
        viewIds.put(R.id.lottieAnimationView, 4);
        viewIds.put(R.id.title, 5);
        viewIds.put(R.id.description, 6);
        viewIds.put(R.id.enableView, 7);
        viewIds.put(R.id.centerGuideline, 8);
        viewIds.put(R.id.icon, 9);
        viewIds.put(R.id.blinkView, 10);
        viewIds.put(R.id.actionTitle, 11);
        viewIds.put(R.id.actionDesc, 12);
        viewIds.put(R.id.switchCompat, 13);
        viewIds.put(R.id.disableButton, 14);
        viewIds.put(R.id.actionNegativeTitle, 15);
        viewIds.put(R.id.actionNegativeDesc, 16);
    }

    public PermissionDialogBinding(View root, DataBindingComponent component) {
        // 17 covers the root at slot 0 plus the 16 ids above; null means no included layouts.
        this(root, component, ViewDataBinding.mapBindings(component, root, 17, null, viewIds));
    }

    // The layout's views are looked up once and handed to the base binding
    private PermissionDialogBinding(View root, DataBindingComponent component, Object[] bindings) {
        // Slots come from viewIds: 10 is blinkView, 3 closeBtn, 14 disableButton, 13 switchCompat
        // and 2 toolbar. A view the layout lacks is passed as null.
        super(component, root, (ImageView) bindings[10], (ImageView) bindings[3], (ConstraintLayout) bindings[14], (SwitchCompat) bindings[13], (FrameLayout) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // Marks the binding pending so that a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0l;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending until executeBindings resets the flag to 0.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
