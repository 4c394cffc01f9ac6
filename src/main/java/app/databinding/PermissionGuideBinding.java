/*
 * Builds a permission guide screen's binding directly from its root view. mapBindings collects the
 * views named in sViewsWithIds into a 14-slot array, and the private constructor hands five of
 * them to the superclass. invalidateAll then marks the binding dirty. No variables are bound, so
 * executeBindings only clears the flags.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

public final class PermissionGuideBinding extends GeneratedPermissionGuideBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.contentView, 1);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.imageView10, 2);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.lottieAnimationView, 3);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.title, 4);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.description, 5);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.enableButton, 6);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.blinkView, 7);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.icon, 8);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.actionTitle, 9);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.actionDesc, 10);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.disableButton, 11);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.actionNegativeTitle, 12);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.actionNegativeDesc, 13);
    }

    public PermissionGuideBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks root and places each view at the slot sViewsWithIds gives its id. The
        // array size of 14 covers slots 0 to 13, with the root view at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private PermissionGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds: title is mapped to 4, so bindings[4] is the title TextView.
        // Slots 7, 11, 6 and 1 hold blinkView, disableButton, enableButton and contentView.
        super(bindingComponent, root
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[4]
            , (CardView) bindings[1]
            );
        // the remaining bound views are only type-checked
        TextView actionDesc = (TextView) bindings[10];
        TextView actionNegativeDesc = (TextView) bindings[13];
        TextView actionNegativeTitle = (TextView) bindings[12];
        TextView actionTitle = (TextView) bindings[9];
        CardView contentView = (CardView) bindings[1];
        TextView description = (TextView) bindings[5];
        ImageView icon = (ImageView) bindings[8];
        ImageView imageView10 = (ImageView) bindings[2];
        LottieAnimationView lottieAnimationView = (LottieAnimationView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 0 is the root layout; its tag is cleared first, and setRootTag then attaches this
        // binding to root.
        setRootTag(root);
        // Marks the binding dirty so that the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x1, and
     * executeBindings resets it to zero.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
