/*
 * Abstract data-binding holder for an action card: it keeps the title, icon, subtitle and
 * container views, plus an AnalyticsCategory model that subclasses bind to them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.AnalyticsCategory;

public abstract class ActionCardBinding extends ViewDataBinding {

    public static final int ACTION_STATE_IDLE = 0;
    public AnalyticsCategory model;
    public final TextView titleText;
    public final ImageView iconView;
    public final TextView subtitleText;
    public final ConstraintLayout container;
    /**
     * The argument order differs from the field order, with iconView before titleText. The 0
     * passed to super means no observable fields are tracked.
     */
    public ActionCardBinding(View _root, ImageView iconView, TextView titleText,
                             TextView subtitleText, ConstraintLayout container, DataBindingComponent bindingComponent) {
        super((Object) bindingComponent, _root, 0);
        this.titleText = titleText;
        this.iconView = iconView;
        this.container = container;
        this.subtitleText = subtitleText;
    }

    public abstract void setModel(AnalyticsCategory model);

}
