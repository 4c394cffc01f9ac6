// Stand-in for the reCAPTCHA base client's internal callback: the binder side that the remote service answers through.
package com.google.android.gms.internal.recaptchabase;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.recaptchabase.ExecuteResult;
import com.google.android.gms.recaptchabase.InitResult;

/** Told the outcome of an init call (zzc) or an execute call (zzb). */
public abstract class zzd {
    public abstract void zzc(Status status, InitResult result);

    public abstract void zzb(Status status, ExecuteResult result);
}
