/*
 * Runs one of two stages of the shield reveal animation on a ProgressFragment's view.
 */
package app.progress;

import android.view.View;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.progress.ProgressFragment;

public final class ShieldRevealRunnable implements Runnable {

    public final ProgressFragment fragment;
    public final View view;
    public final int mode;

    public ShieldRevealRunnable(ProgressFragment fragment, View view, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void run() {
        // Mode 0 waits 600 ms, scales shieldContainer to 1 over 300 ms, then runs a mode-1 copy of
        // this runnable as its end action; mode 1, or any other value, calls
        // animateShieldContainer directly.
        switch (mode) {
            case 0:
                // Scale the shield container to full size, then run the second stage
                View shieldContainer = view.findViewById(R.id.shieldContainer);
                shieldContainer.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(300)
                        .withEndAction(new ShieldRevealRunnable(fragment, view, 1))
                        .setStartDelay(600)
                        .start();
                break;
            default:
                fragment.animateShieldContainer(view);
                break;
        }
    }
}
