// Stand-in for the reCAPTCHA base client's internal feature list.
package com.google.android.gms.internal.recaptchabase;

import com.google.android.gms.common.Feature;

/** The service feature the reCAPTCHA calls need. */
public final class zzl {
    public static final Feature zza = new Feature("recaptcha_base", 1L);

    private zzl() {
    }
}
