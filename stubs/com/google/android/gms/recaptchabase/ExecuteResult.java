// Stand-in for the reCAPTCHA base client's ExecuteResult.
package com.google.android.gms.recaptchabase;

/** The outcome of a token request. */
public class ExecuteResult {
}
