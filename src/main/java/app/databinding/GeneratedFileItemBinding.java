package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for one file row of the file manager: holds the row container.
 */
public abstract class GeneratedFileItemBinding extends ViewDataBinding {

    public final ViewGroup container;

    public GeneratedFileItemBinding(DataBindingComponent bindingComponent, View root, ViewGroup container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }
}
