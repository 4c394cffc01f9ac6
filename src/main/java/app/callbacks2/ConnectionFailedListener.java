/*
 * Google API client connection-failure listener that hands each ConnectionResult straight to the
 * static ub_2.a, keeping no state of its own.
 */
package app.callbacks2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.ub_2;

public final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    @Override
    public final void onConnectionFailed(ConnectionResult x) {
        ub_2.a(x);
    }
}
