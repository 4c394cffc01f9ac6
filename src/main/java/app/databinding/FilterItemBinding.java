/*
 * Abstract base for one filter or sort row: it stores the selection icon, the row layout and the
 * title handed to its constructor. inflate returns whichever concrete binding the data binding
 * mapper has for item_apps_filter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.R;

/**
 * Base for one row of the app filter and sort lists: the selection icon, the row and its title.
 */
public abstract class FilterItemBinding extends ViewDataBinding {

    public final ImageView icon;

    public final LinearLayout row;

    public final TextView title;

    public FilterItemBinding(DataBindingComponent bindingComponent, View root, ImageView indicator,
            LinearLayout container, TextView title) {
        super(bindingComponent, root, 0);
        // The indicator and container arguments are stored under the names icon and row.
        this.icon = indicator;
        this.row = container;
        this.title = title;
    }

    public static FilterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_apps_filter, root, attachToRoot, null);
    }
}
