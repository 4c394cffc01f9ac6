/*
 * Opens the system folder picker with ACTION_OPEN_DOCUMENT_TREE through startActivityForResult, so
 * the result comes back to the activity's onActivityResult under request code 1001 or 1002.
 * Failures never propagate: after one retry they end in a toast, and invoke always returns z_2.a.
 */
package app.contract;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.utils.antivirustoolkit.R;

import ee.a_2;

import pd.z_2;

import app.util2.AndroidUtils;

/**
 * Launches the OPEN_DOCUMENT_TREE folder picker.
 * Mode 0 = plain picker (request code 1001), any other = picker with advanced storage shown (request code 1002).
 */
public final class DocumentTreeLauncher implements a_2 {
    public final int mode;
    public final Activity activity;

    public DocumentTreeLauncher(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0: {
                Activity activity1 = activity;
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                try {
                    activity1.startActivityForResult(intent, 1001);
                } catch (Exception primaryExc) {
                    intent.setType("*/*");
                    try {
                        activity1.startActivityForResult(intent, 1001);
                    } catch (ActivityNotFoundException exc) {
                        AndroidUtils.showToast(activity1, R.string.system_service_disabled, 1);
                    } catch (Exception exc) {
                        AndroidUtils.showToast(activity1, R.string.unknown_error_occurred, 0);
                    }
                }
                return z_2.a;
            }
            default: {
                Activity activity2 = activity;
                Intent advancedIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                // Same flow as mode 0, but with SHOW_ADVANCED set to true and request code 1002,
                // so the result handler can tell the two pickers apart.
                advancedIntent.putExtra("android.content.extra.SHOW_ADVANCED", true);
                try {
                    activity2.startActivityForResult(advancedIntent, 1002);
                } catch (Exception primaryExc2) {
                    advancedIntent.setType("*/*");
                    try {
                        activity2.startActivityForResult(advancedIntent, 1002);
                    } catch (ActivityNotFoundException exc2) {
                        AndroidUtils.showToast(activity2, R.string.system_service_disabled, 1);
                    } catch (Exception exc2) {
                        AndroidUtils.showToast(activity2, R.string.unknown_error_occurred, 0);
                    }
                }
                return z_2.a;
            }
        }
    }
}
