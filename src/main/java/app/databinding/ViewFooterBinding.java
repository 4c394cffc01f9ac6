/*
 * View binding, not data binding: bind looks up the footer wrapper and button under a given root
 * and wraps all three in an instance, and getRoot returns that root. It holds no other state and
 * never rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import com.utils.antivirustoolkit.R;

/**
 * View binding for the demo footer included in the antivirus screen: its wrapper and button.
 */
public final class ViewFooterBinding implements ViewBinding {

    private final View rootView;

    public final View footerWrapper;

    public final Button btn;

    private ViewFooterBinding(View rootView, View footerWrapper, Button btn) {
        this.rootView = rootView;
        this.footerWrapper = footerWrapper;
        this.btn = btn;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * No null check is made, so a root without these ids gives null fields instead of an error.
     */
    public static ViewFooterBinding bind(View rootView) {
        return new ViewFooterBinding(rootView, rootView.findViewById(R.id.footerWrapper),
                rootView.findViewById(R.id.btn));
    }
}
