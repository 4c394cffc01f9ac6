/*
 * Builds the about screen binding from six nested bindings, one toolbar and five info cards, each
 * found by id under the root and bound with DataBindingUtil. The constructor registers every child
 * with setContainedBinding before tagging the root and calling invalidateAll, because the
 * overridden invalidateAll forwards to the children and needs them assigned. After that,
 * executeBindings, invalidateAll and hasPendingBindings each walk the six children in the same
 * fixed order. The parent itself holds no variables and reacts to no field changes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.R;

/**
 * Binding for the about screen: the toolbar and its five link rows.
 */
public class AboutBinding extends ViewDataBinding {

    public final ToolbarBinding header;

    public final InfoCardBinding privacyPolicyItem;

    public final InfoCardBinding termsOfUseItem;

    public final InfoCardBinding trustlookItem;

    public final InfoCardBinding sdksPolicyItem;

    public final InfoCardBinding dataSettingsItem;

    public AboutBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is ViewDataBinding's local field count; onFieldChange always returns false, so no
        // field change ever triggers a rebind here.
        super(bindingComponent, root, 6);
        this.header = DataBindingUtil.bind(root.findViewById(R.id.header));
        this.privacyPolicyItem = DataBindingUtil.bind(root.findViewById(R.id.privacyPolicyItem));
        this.termsOfUseItem = DataBindingUtil.bind(root.findViewById(R.id.termsOfUseItem));
        this.trustlookItem = DataBindingUtil.bind(root.findViewById(R.id.trustlookItem));
        this.sdksPolicyItem = DataBindingUtil.bind(root.findViewById(R.id.sdksPolicyItem));
        this.dataSettingsItem = DataBindingUtil.bind(root.findViewById(R.id.dataSettingsItem));
        // A contained child hands its rebind requests up to this binding, so they are served by
        // this binding's pass.
        setContainedBinding(this.header);
        setContainedBinding(this.privacyPolicyItem);
        setContainedBinding(this.termsOfUseItem);
        setContainedBinding(this.trustlookItem);
        setContainedBinding(this.sdksPolicyItem);
        setContainedBinding(this.dataSettingsItem);
        // Tags the root so DataBindingUtil.getBinding can return this binding from the view.
        setRootTag(root);
        invalidateAll();
    }

    public static AboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, null);
    }

    @Override
    protected void executeBindings() {
        // Runs each child's pending bindings as part of this binding's pass, in declaration order.
        executeBindingsOn(this.header);
        executeBindingsOn(this.privacyPolicyItem);
        executeBindingsOn(this.termsOfUseItem);
        executeBindingsOn(this.trustlookItem);
        executeBindingsOn(this.sdksPolicyItem);
        executeBindingsOn(this.dataSettingsItem);
    }

    @Override
    public void invalidateAll() {
        this.header.invalidateAll();
        this.privacyPolicyItem.invalidateAll();
        this.termsOfUseItem.invalidateAll();
        this.trustlookItem.invalidateAll();
        this.sdksPolicyItem.invalidateAll();
        this.dataSettingsItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true at the first child with pending work, so later children are not asked.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        if (this.privacyPolicyItem.hasPendingBindings()) {
            return true;
        }
        if (this.termsOfUseItem.hasPendingBindings()) {
            return true;
        }
        if (this.trustlookItem.hasPendingBindings()) {
            return true;
        }
        if (this.sdksPolicyItem.hasPendingBindings()) {
            return true;
        }
        if (this.dataSettingsItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
