/*
 * Holds the permission guide dialog's views in public final fields. A static inflate creates the
 * binding from the dialog_notification_type_e layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.R;

/**
 * Base for the permission guide dialog: holds the blinking hint, both action rows, the title and
 * the content card.
 */
public abstract class GeneratedPermissionGuideBinding extends ViewDataBinding {

    public final ImageView blinkView;

    public final ConstraintLayout secondaryButton;

    public final ConstraintLayout primaryButton;

    public final TextView title;

    public final CardView contentView;

    /**
     * disableButton is stored as secondaryButton and enableButton as primaryButton. The other
     * three views keep their argument names.
     */
    public GeneratedPermissionGuideBinding(DataBindingComponent bindingComponent, View root, ImageView blinkView,
            ConstraintLayout disableButton, ConstraintLayout enableButton, TextView title, CardView contentView) {
        super(bindingComponent, root, 0);
        this.blinkView = blinkView;
        this.secondaryButton = disableButton;
        this.primaryButton = enableButton;
        this.title = title;
        this.contentView = contentView;
    }

    public static GeneratedPermissionGuideBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal inflates the layout and returns the binding the data binding mapper
        // creates for it. When attachToRoot is false, the root only supplies layout parameters and
        // the view is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_notification_type_e, root, attachToRoot,
                null);
    }
}
