/*
 * Binds no variables even though it extends ViewDataBinding: it only finds seven text views by id
 * under the view_app_details root and keeps them in final fields. executeBindings does nothing,
 * hasPendingBindings is always false, and setVariable refuses every id. Text shown in these views
 * therefore comes only from code that holds the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.R;

/**
 * Binding for one usage block of the app details screen: a heading, three labels and three values.
 */
public class AppInfoViewModel extends ViewDataBinding {

    public final TextView b;

    public final TextView c;

    public final TextView d;

    public final TextView e;

    public final TextView f;

    public final TextView g;

    public final TextView h;

    public AppInfoViewModel(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // b takes the title, c, d and e take the first, second and third labels, and f, g and h
        // take the matching values. So c pairs with f, d with g, and e with h.
        this.b = root.findViewById(R.id.detailsTitle);
        this.c = root.findViewById(R.id.firstLabel);
        this.d = root.findViewById(R.id.secondLabel);
        this.e = root.findViewById(R.id.thirdLabel);
        this.f = root.findViewById(R.id.firstValue);
        this.g = root.findViewById(R.id.secondValue);
        this.h = root.findViewById(R.id.thirdValue);
        setRootTag(root);
        invalidateAll();
    }

    public static AppInfoViewModel inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_app_details, root, attachToRoot, null);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
