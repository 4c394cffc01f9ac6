/*
 * Holds an icon and two constraint layouts from the dialog_notification_type_d layout. A static
 * inflate method builds the binding from that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconCardBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;
    public final ImageView blinkView;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;

    public IconCardBinding(DataBindingComponent bindingComponent, View root, ImageView iconView, ConstraintLayout topBar, ConstraintLayout bottomBar) {
        // Zero local field ids are reserved, so no observed object is tracked by this binding.
        super((Object) bindingComponent, root, 0);
        this.blinkView = iconView;
        this.topLayout = topBar;
        this.bottomLayout = bottomBar;
    }

    public static IconCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, com.utils.antivirustoolkit.R.layout.dialog_notification_type_d, root, attachToRoot,
                null);
    }
}
