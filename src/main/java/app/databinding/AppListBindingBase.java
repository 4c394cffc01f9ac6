/*
 * Abstract base for the app-list binding. It holds the bound views and the included toolbar
 * binding as final fields, plus the two variables the subclass setters write; the superclass is
 * told of two observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AnalyticsCategory;
import app.monitoring.AppsViewModel;

public abstract class AppListBindingBase extends ViewDataBinding {
    /**
     * Written by setModel in the subclass and read during executeBindings; it may be null.
     */
    public AnalyticsCategory model;
    /**
     * Written by setListData; getListData returns this same reference.
     */
    public AppsViewModel listModel;
    public final RecyclerView appsRecycler;
    public final ImageButton clearSortButton;
    public final TextView filterValueView;
    public final LinearLayout horizontalScroll;
    public final ProgressBar progressBar;
    public final LinearLayout permissionsAction;
    public final TextView sortValueView;
    public final ToolbarBinding toolbarBinding;

    public AppListBindingBase(DataBindingComponent component, View root, RecyclerView appsRecycler, ImageButton clearSortButton, TextView filterValueView, LinearLayout horizontalScroll, ProgressBar progressBar, LinearLayout permissionsAction, TextView sortValueView, ToolbarBinding toolbarBinding) {
        // The count 2 matches the two local field slots, app list and toolbar, that the subclass
        // onFieldChange handles.
        super((Object) component, root, 2);
        this.appsRecycler = appsRecycler;
        this.clearSortButton = clearSortButton;
        this.filterValueView = filterValueView;
        this.horizontalScroll = horizontalScroll;
        this.progressBar = progressBar;
        this.permissionsAction = permissionsAction;
        this.sortValueView = sortValueView;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * The subclass stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setModel(AnalyticsCategory model);

    public abstract void setListData(AppsViewModel listModel);

    public AppsViewModel getListData() {
        return listModel;
    }
}
