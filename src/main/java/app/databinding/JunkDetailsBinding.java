/*
 * Wraps the inflated junk details layout, keeping the back, select-all and delete buttons and the
 * list, each found by id in the constructor. The public type field is a plain field: nothing in
 * this class reads it and assigning it requests no rebind, so it changes no view. The binding pass
 * is empty and hasPendingBindings is always false, so the views change only through code that uses
 * the fields directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;
import junk.JunkType;

/**
 * Binding for the junk details screen; the type variable names the junk group shown.
 */
public class JunkDetailsBinding extends ViewDataBinding {

    public final ImageButton backButton;

    public final TextView selectAllButton;

    public final AppCompatButton deleteButton;

    public final RecyclerView recyclerView;

    public JunkType type;

    public JunkDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.backButton = root.findViewById(R.id.backButton);
        this.selectAllButton = root.findViewById(R.id.selectAllButton);
        this.deleteButton = root.findViewById(R.id.deleteButton);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        setRootTag(root);
        invalidateAll();
    }

    public static JunkDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_junk_details, root, attachToRoot, null);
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
        // Every id returns false, so the type cannot be set through a variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
