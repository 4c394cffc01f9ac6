/*
 * Base binding for a header row made of a container and a title text. It offers an inflate helper
 * for item_apps_filter_header that returns the binding as this type.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TitleRowBinding extends ViewDataBinding {
  public static final int layoutIndex = 0;
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  public TitleRowBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      @NonNull LinearLayout container, @NonNull TextView titleText) {
    // Reserves no observer slots.
    super((Object) _bindingComponent, _root, 0);
    this.container = container;
    this.titleText = titleText;
  }

    public static TitleRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Passes no binding component; the view joins root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, com.utils.antivirustoolkit.R.layout.item_apps_filter_header, root, attachToRoot,
                null);
    }
}
