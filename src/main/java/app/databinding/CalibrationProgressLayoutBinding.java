package app.databinding;

import android.view.View;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.utils.antivirustoolkit.R;

/**
 * Binding for the progressLayout frame of the calibration screens: the progress ring inside it.
 */
public class CalibrationProgressLayoutBinding {

    public final CircularProgressBar progressBar;

    public CalibrationProgressLayoutBinding(View root) {
        this.progressBar = root.findViewById(R.id.progressBar);
    }
}
