/*
 * Defines the views and the AnalyticsCategory variable for an issue row, and leaves setViewModel
 * for a concrete subclass. Four views are stored from the constructor. No local field ids are
 * reserved, so changes inside the category object are not observed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.AnalyticsCategory;

public abstract class IssueBindingBase extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;
    public final TextView countText;
    public final ImageView iconView;
    public final TextView labelText;
    public final TextView valueText;
    /**
     * Last category passed to setViewModel; IssueItemBinding reads it when its bindings run.
     */
    public AnalyticsCategory viewModel;

    public IssueBindingBase(DataBindingComponent bindingComponent, View root, TextView count, ImageView icon, TextView label, TextView value) {
        super((Object) bindingComponent, root, 0);
        this.countText = count;
        this.iconView = icon;
        this.labelText = label;
        this.valueText = value;
    }

    public abstract void setViewModel(AnalyticsCategory viewModel);
}
