// Stand-in for the reCAPTCHA base client's InitResult.
package com.google.android.gms.recaptchabase;

/** The outcome of setting up the reCAPTCHA client. */
public class InitResult {
}
