/*
 * Holds the views of the item_permission layout (a title, details text, an indicator image, an
 * open-settings button and their container). It offers a static inflate that creates the binding
 * for that layout, and no bindable variables are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsPromptBinding extends ViewDataBinding {

    public static final int defaultFlags = 0;

    // InstanceVariables
    public final TextView detailsView;

    public final AppCompatButton openSettingsButton;

    public final ConstraintLayout contentLayout;

    public final ImageView indicatorView;

    public final TextView titleView;

    /**
     * Instantiates a new settings prompt binding.
     *
     * @param _bindingComponent the binding component
     * @param _root             the root
     */
    public SettingsPromptBinding(DataBindingComponent _bindingComponent, View _root, TextView detailsView,
                                    ImageView indicatorView, ConstraintLayout contentLayout, AppCompatButton openSettingsButton, TextView titleView) {

        // defaultFlags, which is 0, is passed as the local field count, so nothing is observed.
        super((Object)_bindingComponent, _root, defaultFlags);

        this.detailsView = detailsView;
        this.indicatorView = indicatorView;
        this.contentLayout = contentLayout;
        this.openSettingsButton = openSettingsButton;
        this.titleView = titleView;

    }

    public static SettingsPromptBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // No binding component is passed. The created binding must be a SettingsPromptBinding, or
        // the return throws ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, com.utils.antivirustoolkit.R.layout.item_permission, root, attachToRoot,
                null);
    }
}
