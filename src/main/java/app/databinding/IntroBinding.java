/*
 * Holds the intro layout's views, with no binding variables; a single dirty flag lets the rebind
 * cycle run, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;

public final class IntroBinding extends RecyclerBinding {
    /**
     * Slots 1 to 7 hold the triangle, images, title, permission list, skip button and links; slot
     * 0 is the root.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.triangle, 1);
        viewIds.put(R.id.imageView9, 2);
        viewIds.put(R.id.appLogo, 3);
        viewIds.put(R.id.title, 4);
        viewIds.put(R.id.permissionList, 5);
        viewIds.put(R.id.skipButton, 6);
        viewIds.put(R.id.introLinks, 7);
    }

    public IntroBinding(View root, TextView introLinks, AppCompatButton skipButton, DataBindingComponent component, RecyclerView permissionList) {
        super(root, introLinks, skipButton, component, permissionList);
        setRootTag(root);
    }

    @Override
    public final void executeBindings() {
        // There is nothing to apply. Clearing the flag is what ends the pending state reported by
        // hasPendingBindings.
        synchronized (this) {
            dirtyFlags = 0l;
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
            // Any non-zero value keeps the binding pending until the next executeBindings.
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
