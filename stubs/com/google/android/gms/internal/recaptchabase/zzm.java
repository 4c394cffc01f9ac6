// Stand-in for the reCAPTCHA base client's internal Play services client; no service is bound without Play services.
package com.google.android.gms.internal.recaptchabase;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

/** The connection to the reCAPTCHA service in Play services. */
public abstract class zzm extends BaseGmsClient<zzf> {

    protected zzm(Context context, Looper looper, int gmsClientId, BaseConnectionCallbacks callbacks,
            BaseOnConnectionFailedListener failedListener, String realClientName) {
        super(context, looper, gmsClientId, callbacks, failedListener, realClientName);
    }
}
