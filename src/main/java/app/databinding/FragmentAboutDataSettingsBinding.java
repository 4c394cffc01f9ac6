/*
 * Builds the data settings screen binding from six nested bindings, one toolbar and five consent
 * items, each found by id under the root and bound with DataBindingUtil. Each child is registered
 * with setContainedBinding so its own rebind requests pass through this binding. Then the root is
 * tagged and invalidateAll runs, which needs every child field already assigned. executeBindings,
 * invalidateAll and hasPendingBindings each visit the six children in declaration order, toolbar
 * first. The parent holds no variables and ignores field changes, so all real binding work happens
 * inside the children.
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
 * Binding for the data settings screen: the toolbar and the five consent rows.
 */
public class FragmentAboutDataSettingsBinding extends ViewDataBinding {

    public final ToolbarBinding demoSection;

    public final ItemDataSettingBinding analyticsSection;

    public final ItemDataSettingBinding analyticsStorageSection;

    public final ItemDataSettingBinding adStorageSection;

    public final ItemDataSettingBinding adUserDataSection;

    public final ItemDataSettingBinding adPersonalizationSection;

    public FragmentAboutDataSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves six local field slots in ViewDataBinding, but onFieldChange returns false for
        // each, so none of them triggers a rebind.
        super(bindingComponent, root, 6);
        // DataBindingUtil.bind resolves the binding class from each included view's own layout, so
        // the field type must match it or the assignment throws ClassCastException.
        this.demoSection = DataBindingUtil.bind(root.findViewById(R.id.demoSection));
        this.analyticsSection = DataBindingUtil.bind(root.findViewById(R.id.analyticsSection));
        this.analyticsStorageSection = DataBindingUtil.bind(root.findViewById(R.id.analyticsStorageSection));
        this.adStorageSection = DataBindingUtil.bind(root.findViewById(R.id.adStorageSection));
        this.adUserDataSection = DataBindingUtil.bind(root.findViewById(R.id.adUserDataSection));
        this.adPersonalizationSection = DataBindingUtil.bind(root.findViewById(R.id.adPersonalizationSection));
        setContainedBinding(this.demoSection);
        setContainedBinding(this.analyticsSection);
        setContainedBinding(this.analyticsStorageSection);
        setContainedBinding(this.adStorageSection);
        setContainedBinding(this.adUserDataSection);
        setContainedBinding(this.adPersonalizationSection);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentAboutDataSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about_data_settings, root, attachToRoot, null);
    }

    @Override
    protected void executeBindings() {
        executeBindingsOn(this.demoSection);
        executeBindingsOn(this.analyticsSection);
        executeBindingsOn(this.analyticsStorageSection);
        executeBindingsOn(this.adStorageSection);
        executeBindingsOn(this.adUserDataSection);
        executeBindingsOn(this.adPersonalizationSection);
    }

    @Override
    public void invalidateAll() {
        this.demoSection.invalidateAll();
        this.analyticsSection.invalidateAll();
        this.analyticsStorageSection.invalidateAll();
        this.adStorageSection.invalidateAll();
        this.adUserDataSection.invalidateAll();
        this.adPersonalizationSection.invalidateAll();
        // Children are invalidated first, then this binding asks for its own pass, which runs
        // theirs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stops at the first child with pending bindings, so the answer is true if any of the six
        // has work.
        if (this.demoSection.hasPendingBindings()) {
            return true;
        }
        if (this.analyticsSection.hasPendingBindings()) {
            return true;
        }
        if (this.analyticsStorageSection.hasPendingBindings()) {
            return true;
        }
        if (this.adStorageSection.hasPendingBindings()) {
            return true;
        }
        if (this.adUserDataSection.hasPendingBindings()) {
            return true;
        }
        if (this.adPersonalizationSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
