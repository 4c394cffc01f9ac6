/*
 * Holds the views of a layout with a title, an action button and a RecyclerView. The constructor
 * only keeps them, and no bindable variables or setters are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

    // InstanceVariables
    public final AppCompatButton actionButton;

    public final RecyclerView recyclerView;

    public final TextView titleView;

    /**
     * Instantiates a new recycler binding.
     *
     * @param _bindingComponent the binding component
     * @param _root             the root
     */
    public RecyclerBinding(View _root, TextView titleView, AppCompatButton actionButton,
                              DataBindingComponent _bindingComponent, RecyclerView recyclerView) {

        // A local field count of 0 leaves this binding no slots for observed fields.
        super((Object)_bindingComponent, _root, 0);

        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;

    }
}
