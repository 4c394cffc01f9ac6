/*
 * Holds the views of the dialog_notification_type_b layout: two images, a switch, a container and
 * a frame. It offers a static inflate that creates the binding from that layout, and no bindable
 * variables are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchCardBinding extends ViewDataBinding {

    public static final int defaultFlags = 0;

    // InstanceVariables
    public final FrameLayout frameLayout;

    public final ConstraintLayout containerLayout;

    public final ImageView blinkView;

    public final ImageView rightIcon;

    public final SwitchCompat switchView;

    /**
     * Instantiates a new switch card binding.
     *
     * @param _bindingComponent the binding component
     * @param _root             the root
     */
    public SwitchCardBinding(DataBindingComponent _bindingComponent, View _root, ImageView leftIcon,
                                ImageView rightIcon, ConstraintLayout containerLayout, SwitchCompat switchView,
                                FrameLayout frameLayout) {

        // defaultFlags, which is 0, is the local field count, so no fields are observed.
        super((Object)_bindingComponent, _root, defaultFlags);

        // The constructor's leftIcon argument is stored in blinkView.
        this.blinkView = leftIcon;
        this.rightIcon = rightIcon;
        this.containerLayout = containerLayout;
        this.switchView = switchView;
        this.frameLayout = frameLayout;

    }

    public static SwitchCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // No binding component is passed. The result must be a SwitchCardBinding, or the return
        // throws ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, com.utils.antivirustoolkit.R.layout.dialog_notification_type_b, root, attachToRoot,
                null);
    }
}
