// Stand-in for the reCAPTCHA base client's internal service interface.
package com.google.android.gms.internal.recaptchabase;

import android.os.IInterface;

import com.google.android.gms.recaptchabase.ExecuteRequest;
import com.google.android.gms.recaptchabase.InitRequest;

/** The remote reCAPTCHA service: execute (zzc) and init (zzd), each answered through the callback. */
public interface zzf extends IInterface {
    void zzc(zzd callback, ExecuteRequest request);

    void zzd(zzd callback, InitRequest request);
}
