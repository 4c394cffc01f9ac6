/*
 * Holds a button, a RecyclerView and an empty-state TextView for a list layout, with no bound
 * variables and no observed fields. The constructor stores the addButton argument as actionButton
 * and the list argument as itemList.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBinding extends ViewDataBinding {

    public final AppCompatImageButton actionButton;
    public final RecyclerView itemList;
    public final TextView emptyText;

    public ListItemBinding(DataBindingComponent bindingComponent, View root, AppCompatImageButton addButton, RecyclerView list, TextView emptyText) {
        super((Object) bindingComponent, root, 0);
        this.actionButton = addButton;
        this.itemList = list;
        this.emptyText = emptyText;
    }
}
