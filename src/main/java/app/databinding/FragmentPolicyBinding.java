package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the privacy policy screen: holds the back button, the title and the policy text.
 */
public abstract class FragmentPolicyBinding extends ViewDataBinding {

    public final ImageButton button;

    public final TextView policyText;

    public final TextView titleText;

    public FragmentPolicyBinding(DataBindingComponent bindingComponent, View root, ImageButton backBtn,
            TextView policyText, TextView title) {
        super(bindingComponent, root, 0);
        this.button = backBtn;
        this.policyText = policyText;
        this.titleText = title;
    }
}
