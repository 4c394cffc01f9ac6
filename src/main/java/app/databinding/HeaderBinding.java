/*
 * Abstract binding holder for a header layout that keeps title, description, icon and container
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {

    public static final int HEADER_STATE_IDLE = 0;
    public final TextView titleText;
    public final TextView descriptionText;
    public final ImageView iconView;
    public final ConstraintLayout container;
    /**
     * iconView is the second argument but is stored after the two text views, so subclasses must
     * pass views in this parameter order. The 0 means no fields are observed.
     */
    public HeaderBinding(View _root, ImageView iconView, TextView titleText,
                         TextView descriptionText, ConstraintLayout container, DataBindingComponent bindingComponent) {
        super((Object) bindingComponent, _root, 0);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.iconView = iconView;
        this.container = container;
    }

}
