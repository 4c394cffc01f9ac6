/*
 * Looks up the intro progress screen's shield image, step list, skip text, progress text and
 * circular progress bar once at construction and exposes them as public final fields. With no
 * variables or expressions, a rebind here has nothing to write.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.utils.antivirustoolkit.R;

/**
 * Binding for the intro progress screen: the pulsing shield, the step list and the skip button.
 */
public class IntroProgressBinding extends ViewDataBinding {

    public final ImageView shield;

    public final RecyclerView contentView;

    public final TextView skipButton;

    public final TextView progressText;

    public final CircularProgressBar progressBar;

    public IntroProgressBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, since nothing here is bound to observable data.
        super(bindingComponent, root, 0);
        this.shield = root.findViewById(R.id.shield);
        this.contentView = root.findViewById(R.id.contentView);
        this.skipButton = root.findViewById(R.id.skipButton);
        this.progressText = root.findViewById(R.id.progressText);
        this.progressBar = root.findViewById(R.id.progressBar);
        // Tagging the root lets DataBindingUtil.getBinding return this instance for the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Inflates fragment_intro_progress through ViewDataBinding.inflateInternal with no binding
     * component and returns the binding created for that layout.
     */
    public static IntroProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_intro_progress, root, attachToRoot, null);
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
        // Always false, because this binding keeps no state that could be stale.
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
