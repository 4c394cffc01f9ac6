/*
 * Abstract base holding the issues-count views as final fields and the model written by the
 * subclass setter. It observes no local fields, so the count passed to the superclass is 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.AnalyticsCategory;

public abstract class IssuesCountBindingBase extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    /**
     * Read in executeBindings and written only through setModel.
     */
    public AnalyticsCategory model;
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView countView;
    public final TextView subtitleView;

    static {
        // Kept equal to the 0 passed to the superclass constructor.
        LOCAL_FIELD_COUNT = 0;
    }

    public IssuesCountBindingBase(DataBindingComponent component, View root, TextView titleView, ImageView iconView, TextView countView, TextView subtitleView) {
        super((Object) component, root, 0);
        this.titleView = titleView;
        this.iconView = iconView;
        this.countView = countView;
        this.subtitleView = subtitleView;
    }

    public abstract void setModel(AnalyticsCategory model);
}
