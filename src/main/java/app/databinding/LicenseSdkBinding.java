package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the SDK licence list screen: holds the list, the search field and the included toolbar.
 */
public abstract class LicenseSdkBinding extends ViewDataBinding {

    public final RecyclerView licensesList;

    public final SearchView searchView;

    public final ToolbarBinding toolbar;

    public LicenseSdkBinding(DataBindingComponent bindingComponent, View root, RecyclerView sdksRecyclerView,
            SearchView searchView, ToolbarBinding toolbar) {
        // One observed slot: the included toolbar.
        super(bindingComponent, root, 1);
        this.licensesList = sdksRecyclerView;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }
}
