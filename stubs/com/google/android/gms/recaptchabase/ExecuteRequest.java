// Stand-in for the reCAPTCHA base client's ExecuteRequest.
package com.google.android.gms.recaptchabase;

/** A request for a token for one action. */
public class ExecuteRequest {
}
