/*
 * Inflates the animation container layout and keeps its player view and next button, found by id
 * once in the constructor. The binding binds no variables, so executeBindings is empty,
 * hasPendingBindings is always false and invalidateAll only schedules an empty rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.utils.antivirustoolkit.R;

/**
 * Binding for the animation container: the video player and its next button.
 */
public class AnimationContainerBinding extends ViewDataBinding {

    public final PlayerView playerView;

    public final AppCompatButton nextButton;

    public AnimationContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // These are plain findViewById lookups; if the layout lacks either id, the field is null
        // and stays null, since both fields are final.
        this.playerView = root.findViewById(R.id.playerView);
        this.nextButton = root.findViewById(R.id.nextButton);
        setRootTag(root);
        invalidateAll();
    }

    public static AnimationContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The binding class returned comes from the app's data binding mapper for
        // view_animation_container and is typed here by the return type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_animation_container, root, attachToRoot, null);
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
