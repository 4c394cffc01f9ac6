/*
 * Shows a screen's section and risk level. Each setter stores its value, raises a dirty bit and
 * requests a rebind, and executeBindings later pushes the values into the views. The section model
 * goes to the included contentBlock binding and the level becomes a string from the risk_levels
 * array. The pass ends by running contentBlock's own pending bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.actions.ActionModel;
import app.model.AnalyticsCategory;
import com.utils.antivirustoolkit.R;

/**
 * Binding for the antivirus screen; the section goes to the included header and the risk level to its text.
 */
public final class FrameImageBindingImpl extends FrameImageBinding {

    private final TextView levelText;

    /** Set by each setter and invalidateAll, cleared by a binding pass. */
    private long mDirtyFlags;

    public FrameImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.quickScanBtn),
                root.findViewById(R.id.fullScanBtn),
                root.findViewById(R.id.iconView),
                DataBindingUtil.bind(root.findViewById(R.id.contentBlock)),
                ViewFooterBinding.bind(root.findViewById(R.id.footer)));
        this.levelText = root.findViewById(R.id.levelText);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLevel(ActionModel level) {
        this.mLevel = level;
        synchronized (this) {
            // Bit 0x1 tracks the level. The lock keeps this update from interleaving with a
            // binding pass that is clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setCategory(AnalyticsCategory category) {
        // Bit 0x2 tracks the category and is set under the same lock as the level bit.
        this.mCategory = category;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the values are read, so a setter that runs during this pass
            // sets its bit again and hasPendingBindings reports the new work. Both values are then
            // applied whenever they are non-null, whichever bit was set.
            mDirtyFlags = 0;
        }
        AnalyticsCategory category = this.mCategory;
        // A null category is skipped, leaving whatever contentBlock showed before.
        if (category != null) {
            this.contentBlock.setModel(category);
        }
        ActionModel level = this.mLevel;
        if (level != null) {
            // The enum's ordinal indexes risk_levels, so ordinal 2 shows the third entry. The
            // array needs at least one entry per ActionModel constant, or the lookup throws
            // ArrayIndexOutOfBoundsException.
            this.levelText.setText(getRoot().getResources().getStringArray(R.array.risk_levels)[level.ordinal()]);
        }
        executeBindingsOn(this.contentBlock);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x3 sets both bits, covering level and category at once.
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports only this binding's own bits, not whether contentBlock has pending work.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 5 is accepted, and it goes to setLevel. A category has to come through
        // setCategory directly, and any other id returns false.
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
