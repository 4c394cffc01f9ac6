/*
 * Holds the statistics intro layout's views and declares no binding variables. Apart from the
 * view-id table, its methods only keep a single dirty flag for the rebind cycle. The constructor
 * hands twelve views to the base class, and executeBindings applies nothing and just clears the
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

public final class StatisticsBinding extends FragmentPermissionIntroBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Slots 1 to 15. constraintLayout, statisticsBlock and permissionBlockTitle have slots but
        // no constructor parameter.
        sparseIntArray.put(R.id.constraintLayout, 1);
        viewIds.put(R.id.skipButton, 2);
        viewIds.put(R.id.titleText, 3);
        viewIds.put(R.id.statisticsBlock, 4);
        viewIds.put(R.id.freeStorage, 5);
        viewIds.put(R.id.usedStorage, 6);
        viewIds.put(R.id.permissionBlockIndicator, 7);
        viewIds.put(R.id.permissionBlock, 8);
        viewIds.put(R.id.permissionBlockTitle, 9);
        viewIds.put(R.id.permissionBlockArrow, 10);
        viewIds.put(R.id.actionBlockIndicator, 11);
        viewIds.put(R.id.actionBlock, 12);
        viewIds.put(R.id.actionBlockTitle, 13);
        viewIds.put(R.id.actionBlockArrow, 14);
        viewIds.put(R.id.lineView, 15);
    }

    public StatisticsBinding(DataBindingComponent component, View root, ConstraintLayout actionBlock, ImageView actionBlockArrow, ImageView actionBlockIndicator, TextView actionBlockTitle, TextView freeStorage, View lineView, ConstraintLayout permissionBlock, ImageView permissionBlockArrow, ImageView permissionBlockIndicator, AppCompatButton skipButton, TextView titleText, TextView usedStorage) {
        super(component, root, actionBlock, actionBlockArrow, actionBlockIndicator, actionBlockTitle, freeStorage, lineView, permissionBlock, permissionBlockArrow, permissionBlockIndicator, skipButton, titleText, usedStorage);
        setRootTag(root);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; hasPendingBindings then reports false.
            dirtyFlags = 0x0l;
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
            // Set to 0x1 so that hasPendingBindings reports true until the rebind runs.
            dirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
