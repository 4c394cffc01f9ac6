/*
 * Abstract base holding the title, switch and data views as final fields, with no observed local
 * fields; inflate builds it from the item_info layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchItemBindingBase extends ViewDataBinding {
    public final TextView titleView;
    public final SwitchCompat switchView;
    public final TextView dataView;

    public SwitchItemBindingBase(DataBindingComponent component, View root, TextView titleView, SwitchCompat switchView, TextView dataView) {
        // 0 observed local fields, matching the subclass, whose onFieldChange always returns
        // false.
        super((Object) component, root, 0);
        this.titleView = titleView;
        this.switchView = switchView;
        this.dataView = dataView;
    }

    public static SwitchItemBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // No binding component is supplied; the result type comes from this method's declared
        // return type.
        return ViewDataBinding.inflateInternal(inflater, com.utils.antivirustoolkit.R.layout.item_info, root, attachToRoot,
                null);
    }
}
