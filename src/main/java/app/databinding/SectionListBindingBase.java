/*
 * Abstract base holding the section recycler, the included toolbar binding and the model written
 * by the subclass. The superclass is given 1 observed local field, the toolbar slot handled by the
 * subclass onFieldChange.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AnalyticsCategory;

public abstract class SectionListBindingBase extends ViewDataBinding {
    /**
     * Written by setModel in the subclass and read in executeBindings.
     */
    public AnalyticsCategory model;
    public final RecyclerView sectionRecycler;
    public final ToolbarBinding toolbarBinding;

    public SectionListBindingBase(DataBindingComponent component, View root, RecyclerView recyclerViewView, ToolbarBinding toolbarBinding) {
        super((Object) component, root, 1);
        // The constructor argument recyclerViewView is stored as sectionRecycler.
        this.sectionRecycler = recyclerViewView;
        this.toolbarBinding = toolbarBinding;
    }

    public abstract void setModel(AnalyticsCategory model);
}
