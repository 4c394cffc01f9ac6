/*
 * Wraps the inflated junk layout: the constructor looks up each view by id once, keeps it in a
 * final field, and binds the included toolbar as a child binding. This layout binds no variables
 * of its own, so every binding pass, invalidation and pending-bindings query is forwarded to the
 * toolbar binding. Instances come from inflate, which hands the layout to the data binding
 * runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;

/**
 * Binding for the junk overview screen: the score header, the junk sizes and the clean button.
 */
public class JunkBinding extends ViewDataBinding {

    public final View widgetsView;

    public final TextView junkSize;

    public final TextView appSizeText;

    public final TextView tempSizeText;

    public final TextView logsSizeText;

    public final AppCompatButton cleanButton;

    public final View warningView;

    public final RecyclerView recyclerView;

    public final ToolbarBinding toolbar;

    public JunkBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 1 sizes the base class's table of observed fields for this binding.
        super(bindingComponent, root, 1);
        this.widgetsView = root.findViewById(R.id.widgetsView);
        this.junkSize = root.findViewById(R.id.junkSize);
        this.appSizeText = root.findViewById(R.id.appSizeText);
        this.tempSizeText = root.findViewById(R.id.tempSizeText);
        this.logsSizeText = root.findViewById(R.id.logsSizeText);
        this.cleanButton = root.findViewById(R.id.cleanButton);
        this.warningView = root.findViewById(R.id.warningView);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        // The toolbar is bound through DataBindingUtil so it gets its own binding object, and
        // setContainedBinding registers it as a child of this binding.
        this.toolbar = DataBindingUtil.bind(root.findViewById(R.id.toolbar));
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // This call must come last because invalidateAll reads this.toolbar, which would still be
        // null if it ran before the toolbar field was set.
        invalidateAll();
    }

    public static JunkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_junk, root, attachToRoot, null);
    }

    @Override
    protected void executeBindings() {
        executeBindingsOn(this.toolbar);
    }

    @Override
    public void invalidateAll() {
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work can only come from the toolbar, since this binding keeps no dirty state of
        // its own.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised, so every call returns false and changes nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
