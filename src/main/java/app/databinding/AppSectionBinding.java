/*
 * Holds the views of one inflated item_dashboard row (an icon, a title, a description, an action
 * text and their container) along with two bindable values, an AppSectionModel and an
 * AnalyticsCategory, whose setters a concrete subclass supplies. The static inflate creates the
 * binding from that layout, and the constructor only keeps the views it is handed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.AnalyticsCategory;

import com.utils.antivirustoolkit.data.models.AppSectionModel;

public abstract class AppSectionBinding extends ViewDataBinding {

    public static final int defaultFlags = 0;

    // Variables
    public AnalyticsCategory model;
    public AppSectionModel section;

    // InstanceVariables
    public final TextView actionView;

    public final ConstraintLayout containerLayout;

    public final TextView descriptionView;

    public final ImageView iconView;

    public final TextView titleView;

    /**
     * Instantiates a new app section binding.
     *
     * @param _root             the root
     * @param _bindingComponent the binding component
     */
    public AppSectionBinding(View _root, ImageView iconView, TextView titleView, TextView descriptionView,
                                TextView actionView, ConstraintLayout containerLayout, DataBindingComponent _bindingComponent) {

        // defaultFlags goes into ViewDataBinding's local field count, so a value of 0 leaves this
        // binding no slots for observed fields.
        super((Object)_bindingComponent, _root, defaultFlags);

        this.titleView = titleView;
        this.iconView = iconView;
        this.descriptionView = descriptionView;
        this.containerLayout = containerLayout;
        this.actionView = actionView;

    }

    abstract public void setSection(AppSectionModel section);

    abstract public void setModel(AnalyticsCategory model);

    /**
     * No binding component is passed. The binding created for the layout must be an
     * AppSectionBinding, or the return throws ClassCastException.
     */
    public static AppSectionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.utils.antivirustoolkit.R.layout.item_dashboard, root, attachToRoot,
                null);
    }
}
