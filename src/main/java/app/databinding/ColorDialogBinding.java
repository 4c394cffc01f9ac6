/*
 * Abstract binding holder for a dialog layout with a color view and three buttons; it only keeps
 * the views it is given.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ColorDialogBinding extends ViewDataBinding {

    public final View colorView;
    public final AppCompatButton skipButton;
    public final AppCompatButton positiveButton;
    public final AppCompatButton negativeButton;
    public ColorDialogBinding(DataBindingComponent bindingComponent, View _root, View colorView, AppCompatButton skipButton,
                              AppCompatButton positiveButton, AppCompatButton negativeButton) {
        // The 0 means this binding observes no fields, so no change notifications reach it.
        super((Object) bindingComponent, _root, 0);
        this.colorView = colorView;
        this.skipButton = skipButton;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

}
