/*
 * Abstract binding base for a row with an image, a divider line, a content layout and a switch,
 * all final fields set in the constructor. It observes no local fields, and inflate creates it
 * from the dialog_notification_type_c layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsRowBindingBase extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final ImageView blinkView;
    public final View lineView;
    public final ConstraintLayout contentLayout;
    public final SwitchCompat switchView;

    static {
        // Kept equal to the 0 passed to the superclass constructor.
        LOCAL_FIELD_COUNT = 0;
    }

    public SettingsRowBindingBase(DataBindingComponent component, View root, ImageView iconView, View lineView, ConstraintLayout contentLayout, SwitchCompat switchView) {
        super((Object) component, root, 0);
        // The iconView argument is stored as blinkView.
        this.blinkView = iconView;
        this.lineView = lineView;
        this.contentLayout = contentLayout;
        this.switchView = switchView;
    }

    public static SettingsRowBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // No binding component is supplied. The returned type is inferred from this method's
        // declared return type through the generic inflateInternal.
        return ViewDataBinding.inflateInternal(inflater, com.utils.antivirustoolkit.R.layout.dialog_notification_type_c, root, attachToRoot,
                null);
    }
}
