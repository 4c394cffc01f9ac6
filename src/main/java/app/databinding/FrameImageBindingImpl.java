package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.actions.ActionModel;
import app.model.AnalyticsCategory;
import com.utils.antivirustoolkit.R;

/**
 * Binding for the antivirus screen; the section goes to the included header.
 */
public final class FrameImageBindingImpl extends FrameImageBinding {

    public FrameImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.quickScanBtn),
                root.findViewById(R.id.fullScanBtn),
                root.findViewById(R.id.iconView),
                DataBindingUtil.bind(root.findViewById(R.id.contentBlock)),
                ViewFooterBinding.bind(root.findViewById(R.id.footer)));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLevel(ActionModel level) {
        this.mLevel = level;
        requestRebind();
    }

    @Override
    public void setCategory(AnalyticsCategory category) {
        this.mCategory = category;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        AnalyticsCategory category = this.mCategory;
        if (category != null) {
            this.contentBlock.setModel(category);
        }
        executeBindingsOn(this.contentBlock);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 5) {
            setLevel((ActionModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
