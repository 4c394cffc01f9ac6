/*
 * Holds the intro screen's views in six public final fields set once by the constructor. It has no
 * variables and observes nothing, which is why it passes a field count of zero to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the intro screen: holds the title, the continue button, the slide list and the policy
 * check row.
 */
public abstract class FragmentIntroBinding extends ViewDataBinding {

    public final TextView a;

    public final AppCompatButton b;

    public final RecyclerView c;

    public final CheckBox d;

    public final TextView e;

    public final LinearLayout f;

    /**
     * Arguments map by position to a through f: introTitleText to a, continueIntro to b,
     * introRecyclerView to c, policyCheckBox to d, policyText to e and policyContainer to f.
     */
    public FragmentIntroBinding(DataBindingComponent bindingComponent, View root, TextView introTitleText,
            AppCompatButton continueIntro, RecyclerView introRecyclerView, CheckBox policyCheckBox,
            TextView policyText, LinearLayout policyContainer) {
        super(bindingComponent, root, 0);
        this.a = introTitleText;
        this.b = continueIntro;
        this.c = introRecyclerView;
        this.d = policyCheckBox;
        this.e = policyText;
        this.f = policyContainer;
    }
}
