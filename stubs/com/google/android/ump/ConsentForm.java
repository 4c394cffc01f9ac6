// Stand-in for the User Messaging Platform (consent SDK) consent form.
package com.google.android.ump;

import android.app.Activity;

/** A consent form; the stand-in never loads one. */
public interface ConsentForm {

    void show(Activity activity, OnConsentFormDismissedListener listener);

    /** Told when the form closes, with the error if it failed. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
