/*
 * Keeps the scan progress screen's views in final fields. It takes all of them from the
 * constructor's arguments except the step text, which it finds by id under the root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.antivirus.progress.ScanningView;

/**
 * Base for the antivirus scan progress screen: holds the animation frame, scan view and texts.
 */
public abstract class AntivirusProgressBinding extends ViewDataBinding {

    public final FrameLayout animationFrame;

    public final ConstraintLayout rootLayout;

    public final TextView actionButton;

    public final TextView stepText;

    public final ScanningView scanningView;

    public final TextView waitText;

    public final TextView progressText;

    public AntivirusProgressBinding(DataBindingComponent bindingComponent, View root, FrameLayout animationFrame,
            ConstraintLayout rootLayout, TextView cancelScan, TextView percentText, ScanningView scanningView,
            TextView timeText) {
        // Zero local fields; unlike the concrete bindings here, this constructor neither tags the
        // root nor calls invalidateAll.
        super(bindingComponent, root, 0);
        this.animationFrame = animationFrame;
        this.rootLayout = rootLayout;
        // Arguments map to fields as follows: cancelScan goes to actionButton, percentText to
        // progressText and timeText to waitText.
        this.actionButton = cancelScan;
        this.stepText = root.findViewById(R.id.scanProgressTextView);
        this.scanningView = scanningView;
        this.waitText = timeText;
        this.progressText = percentText;
    }
}
