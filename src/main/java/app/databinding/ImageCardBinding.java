/*
 * Abstract binding for a storage-usage item with an icon and two text views. Subclasses take a
 * MemoryType through setItem, and inflate builds the binding from the item_storage_usage layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.memory.MemoryType;

public abstract class ImageCardBinding extends ViewDataBinding {

    public static final int ITEM_STATE_IDLE = 0;
    public MemoryType item;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;
    public ImageCardBinding(View _root, ImageView iconView, TextView titleText,
                            TextView subtitleText, DataBindingComponent bindingComponent) {
        super((Object) bindingComponent, _root, 0);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setItem(MemoryType item);

    public static ImageCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root. The returned binding is
        // cast to ImageCardBinding, so the layout's generated binding has to be a subclass of it.
        return ViewDataBinding.inflateInternal(inflater, com.utils.antivirustoolkit.R.layout.item_storage_usage, root,
                attachToRoot, null);
    }
}
