/*
 * Provides views and a BatteryFeature variable for a toggle row built from the item_energy_switch
 * layout. The constructor stores the title, icon, row, subtitle and switch views and reserves no
 * local field ids. The static inflate method creates the binding from that layout, and a concrete
 * subclass implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.BatteryFeature;

public abstract class ToggleRowBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;
    public final TextView titleText;
    public final ImageView iconView;
    public final ConstraintLayout rowLayout;
    public final TextView subtitleText;
    public final SwitchCompat toggleSwitch;
    public BatteryFeature viewModel;

    public ToggleRowBinding(DataBindingComponent bindingComponent, View root, TextView title, ImageView icon, ConstraintLayout row, TextView subtitle, SwitchCompat switchButton) {
        // Zero local field ids means changes inside a BatteryFeature are not observed by this
        // binding.
        super((Object) bindingComponent, root, 0);
        this.titleText = title;
        this.iconView = icon;
        this.rowLayout = row;
        this.subtitleText = subtitle;
        this.toggleSwitch = switchButton;
    }

    public abstract void setViewModel(BatteryFeature batteryFeature);

    public static ToggleRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters, and the caller must
        // add the returned binding's root view itself.
        return ViewDataBinding.inflateInternal(inflater, com.utils.antivirustoolkit.R.layout.item_energy_switch, root, attachToRoot,
                null);
    }
}
