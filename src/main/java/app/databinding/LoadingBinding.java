/*
 * Abstract binding holder for a loading view that keeps a container, a LoadingCircleFady
 * animation, an icon and a label.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.razzaghimahdi78.dotsloading.circle.LoadingCircleFady;

public abstract class LoadingBinding extends ViewDataBinding {

    public static final int LOADING_STATE_IDLE = 0;
    public final View loadingContainer;
    public final LoadingCircleFady loader;
    public final ImageView iconView;
    public final TextView labelText;
    public LoadingBinding(DataBindingComponent bindingComponent, View root, View loadingContainer,
                          LoadingCircleFady loader, ImageView iconView, TextView labelText) {
        // The 0 local field count means nothing is observed for changes. Subclasses supply the
        // four views in constructor order.
        super((Object) bindingComponent, root, 0);
        this.loadingContainer = loadingContainer;
        this.loader = loader;
        this.iconView = iconView;
        this.labelText = labelText;
    }

}
