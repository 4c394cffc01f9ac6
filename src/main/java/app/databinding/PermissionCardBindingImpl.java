package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.utils.antivirustoolkit.R;

/**
 * Permission card binding with no bound expressions. Its work is mapping views into an array and
 * tagging the root.
 */
public final class PermissionCardBindingImpl extends TwoPaneBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {

        viewIds.put(R.id.lottieAnimationView, 1);

        viewIds.put(R.id.title, 2);

        viewIds.put(R.id.description, 3);

        viewIds.put(R.id.enableButton, 4);

        viewIds.put(R.id.blinkView, 5);

        viewIds.put(R.id.icon, 6);

        viewIds.put(R.id.actionTitle, 7);

        viewIds.put(R.id.actionDesc, 8);

        viewIds.put(R.id.disableButton, 9);

        viewIds.put(R.id.actionNegativeTitle, 10);

        viewIds.put(R.id.actionNegativeDesc, 11);

    }

    public final FrameLayout rootView;

    /**
     * Starts with every bit set so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    /**
     * Instantiates a new permission card binding impl.
     *
     * @param root             the root
     * @param bindingComponent the binding component
     */
    public PermissionCardBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array has 12 slots: slot 0 holds the root FrameLayout, and the ids in viewIds fill
        // 1–11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    private PermissionCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view at that slot has another type. Slots 9
        // and 4 are read as ConstraintLayout and slot 5 as a plain View.
        super(bindingComponent, root, (View) bindings[5], (ConstraintLayout) bindings[9],
                (ConstraintLayout) bindings[4]);
        // type-check the mapped views that are not kept as fields
        TextView actionOnDesc = (TextView) bindings[8];
        TextView actionNegativeDesc = (TextView) bindings[11];
        TextView actionNegativeTitle = (TextView) bindings[10];
        TextView actionTitle = (TextView) bindings[7];
        TextView desc = (TextView) bindings[3];
        ImageView icon = (ImageView) bindings[6];
        LottieAnimationView lottieAnimationView = (LottieAnimationView) bindings[1];
        TextView title = (TextView) bindings[2];
        this.rootView = (FrameLayout) bindings[0];
        // The root's tag is cleared once it is mapped, and setRootTag then attaches this binding
        // to root.
        this.rootView.setTag(null);
        setRootTag(root);
        // This call comes last, so the first scheduled pass sees every field already assigned.
        invalidateAll();
    }

    /**
     * Execute bindings.
     */
    @Override
    public final void executeBindings() {

        synchronized(this) {

            mDirtyFlags = 0;
        }

    }
    /**
     * Checks for pending bindings.
     *
     * @return true, if successful
     */
    @Override
    public final boolean hasPendingBindings() {

        synchronized(this) {

            if (mDirtyFlags != 0) {

                return true;
            }
        }
        return false;
    }

    /**
     * Invalidate all.
     */
    @Override
    public final void invalidateAll() {

        synchronized(this) {
                // This is the only bit used, and the next executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * On field change.
     *
     * @param localFieldId the local field id
     * @param observable   the observable
     * @param fieldId      the field id
     * @return true, if successful
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Nothing is observed, so no change is handled.
        return false;
    }

    /**
     * Sets the variable.
     *
     * @param variableId the variable id
     * @param variable   the variable
     * @return always true
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {

        // Any id is accepted and ignored, returning true.
        return true;
    }
}
