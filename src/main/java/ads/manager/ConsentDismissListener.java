/*
 * Consent form dismiss listener that always starts SDK initialization on the stored activity. It
 * does this whether or not a FormError was passed.
 */
package ads.manager;

import androidx.fragment.app.FragmentActivity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final FragmentActivity activity;
    public final BaseAdManager manager;

    /**
     * Takes an AdManager but keeps it in a BaseAdManager field.
     */
    public ConsentDismissListener(AdManager adManager, FragmentActivity fragmentActivity,
            com.moloco.sdk.service_locator.h_2 serviceLocator) {
        this.manager = adManager;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // The error is ignored, so success and failure take the same path.
        this.manager.initializeSdk(this.activity);
    }
}
