// Stand-in for the User Messaging Platform (consent SDK) request parameters.
package com.google.android.ump;

/** Parameters of a consent information update; the app sends the defaults. */
public class ConsentRequestParameters {

    /** Builds the default parameters. */
    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
