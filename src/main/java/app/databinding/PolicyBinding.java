/*
 * Binding for a policy screen showing a back button, title and policy text. It binds no data to
 * those views, so its rebind pass only clears the dirty flag that invalidateAll set. Four view
 * ids, including toolbar, are mapped to slots 1 to 4.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.model.AnalyticsCategory;

public final class PolicyBinding extends FragmentPolicyBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.toolbar, 1);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.backBtn, 2);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.title, 3);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.policy_text, 4);
    }

    public PolicyBinding(DataBindingComponent bindingComponent, View root, ImageButton backBtn, TextView policyText,
            TextView title) {
        super(bindingComponent, root, backBtn, policyText, title);
        setRootTag(root);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets; it keeps hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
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
        // Only id 7 returns true, and any other id returns false; a value that is not an
        // AnalyticsCategory fails the cast.
        if (7 == variableId) {
            AnalyticsCategory item = (AnalyticsCategory) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view depends on data, so the pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags;
}
