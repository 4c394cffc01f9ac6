/*
 * Holds a toolbar's back button, demo-mode label and title, plus an AnalyticsCategory that a
 * subclass binds. The right-hand text is not kept in a field; it is looked up by id on each get or
 * set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.AnalyticsCategory;

import com.utils.antivirustoolkit.R;

public abstract class ToolbarBinding extends ViewDataBinding {

    // Variables
    public AnalyticsCategory model;

    // InstanceVariables
    public final ImageButton backButton;

    public final TextView demoModeView;

    public final TextView titleView;

    public ToolbarBinding(DataBindingComponent _bindingComponent, View _root, ImageButton backButton,
                             TextView demoModeView, TextView titleView) {

        super((Object)_bindingComponent, _root, 0);

        this.backButton = backButton;
        this.demoModeView = demoModeView;
        this.titleView = titleView;

    }

    abstract public void setModel(AnalyticsCategory model);

    /** The text at the toolbar's right, shown in its rightTextValue view. */
    public String getRightTextValue() {
        // findViewById runs on every call. If the root has no rightTextValue view, the cast yields
        // null and getText throws NullPointerException.
        return ((TextView) getRoot().findViewById(R.id.rightTextValue)).getText().toString();
    }

    public void setRightTextValue(String rightTextValue) {
        ((TextView) getRoot().findViewById(R.id.rightTextValue)).setText(rightTextValue);
    }
}
