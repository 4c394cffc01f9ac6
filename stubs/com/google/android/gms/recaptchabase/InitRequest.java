// Stand-in for the reCAPTCHA base client's InitRequest.
package com.google.android.gms.recaptchabase;

/** A request to set up the reCAPTCHA client for a site key. */
public class InitRequest {
}
