/*
 * Routes a dialog button click to one of two static functions of Th, passing the stored
 * geolocation permission callback and origin string along with the dialog and the button index.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.Th;

public final class GeoPermissionClickHandler implements DialogInterface.OnClickListener {
    public final int selector;
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public GeoPermissionClickHandler(GeolocationPermissions.Callback callback, String origin, int selector) {
        this.selector = selector;
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Selector 0 calls Th.a and any other value calls Th.b. The origin is passed exactly as
        // stored, so a null origin stays null.
        switch (this.selector) {
            case 0:
                Th.a(this.callback, this.origin, dialogInterface, which);
                return;
            default:
                Th.b(this.callback, this.origin, dialogInterface, which);
                return;
        }
    }
}
