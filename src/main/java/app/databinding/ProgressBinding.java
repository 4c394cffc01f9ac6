/*
 * Binds the progress layout by passing its nine views, looked up by id, to the BaseProgressBinding
 * base in the order that constructor expects. setProgressState stores the state in the inherited
 * mProgressState field and requests a rebind, and the binding pass itself sets no view. Instances
 * come from inflate, which hands the layout to the data binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.R;

import app.model.ProgressState;

/**
 * Binding for the progress screen; it keeps the progress state that the screen sets.
 */
public final class ProgressBinding extends BaseProgressBinding {

    public ProgressBinding(DataBindingComponent bindingComponent, View root) {
        // The argument order must match the base constructor's parameters; each lookup's type is
        // inferred from its parameter, so a mismatched id fails with a ClassCastException at run
        // time, not at compile time.
        super(bindingComponent, root, root.findViewById(R.id.detailsText), root.findViewById(R.id.animationView),
                root.findViewById(R.id.footerText), root.findViewById(R.id.percentView),
                root.findViewById(R.id.primaryProgress), root.findViewById(R.id.secondaryProgress),
                root.findViewById(R.id.percentageText), root.findViewById(R.id.container),
                root.findViewById(R.id.titleText));
        setRootTag(root);
        invalidateAll();
    }

    public static ProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_progress, root, attachToRoot, null);
    }

    @Override
    public void setProgressState(ProgressState progressState) {
        this.mProgressState = progressState;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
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
        // Every id returns false, so the state can be set only through setProgressState.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
