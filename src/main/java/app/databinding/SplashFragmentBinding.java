/*
 * Abstract binding holder for the splash screen that keeps its version text, continue button and
 * circular progress bar.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class SplashFragmentBinding extends ViewDataBinding {

    public final TextView appVersionText;
    public final Button continueButton;
    public final CircularProgressBar progressBar;
    public SplashFragmentBinding(DataBindingComponent bindingComponent, View root, TextView appVersionText,
                                 Button continueButton, CircularProgressBar progressBar) {
        // No local fields are observed, so the subclass has no change callbacks to handle. Views
        // are passed in parameter order.
        super((Object) bindingComponent, root, 0);
        this.appVersionText = appVersionText;
        this.continueButton = continueButton;
        this.progressBar = progressBar;
    }

}
