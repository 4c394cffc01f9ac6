/*
 * Subclass of IgniteServiceBase whose behaviour is chosen by an int mode fixed at construction. In
 * mode 1, the binding, connection, credential and package methods return without acting, and the
 * status queries give false or null. Any other mode forwards those calls to the base class. The
 * client id, client secret and enabled flag are read from the config field only in mode 0. In
 * every other mode, including mode 1, they come from the base class.
 */
package app.ignite;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

import listener.ConnectionListener;

public final class IgniteServiceConnection extends IgniteServiceBase {
    // Mode 1 turns every call into a no-op; mode 0 reads its values from the config.
    public final int mode;

    public IgniteServiceConnection(ServiceConfig serviceConfig, ConnectionListener connectionListener, int i) {
        super(serviceConfig, connectionListener);
        this.mode = i;
    }

    @Override
    public final void bindConnection(ComponentName componentName, IBinder iBinder) {
        // Only mode 1 drops the binding, while 0, 2 or any other value reaches the base class.
        switch (this.mode) {
            case 1:
                break;
            default:
                super.bindConnection(componentName, iBinder);
                break;
        }
    }

    @Override
    public final void disconnect() {
        // In mode 1 nothing is disconnected, because the base class is never told.
        switch (this.mode) {
            case 1:
                break;
            default:
                super.disconnect();
                break;
        }
    }

    @Override
    public final String getClientId() {
        // Only mode 0 is special-cased, so mode 1 still returns the base class's id.
        switch (this.mode) {
            case 0:
                return config.getClientId();
            default:
                return super.getClientId();
        }
    }

    @Override
    public final String getClientSecret() {
        // The secret follows the same rule as the client id: config in mode 0, base class
        // otherwise.
        switch (this.mode) {
            case 0:
                return config.getClientSecret();
            default:
                return super.getClientSecret();
        }
    }

    @Override
    public final Context getContext() {
        // Mode 1 returns null, so callers using the context need a null check.
        switch (this.mode) {
            case 1:
                return null;
            default:
                return super.getContext();
        }
    }

    @Override
    public final IIgniteServiceAPI getServiceApi() {
        // Mode 1 returns a null API, consistent with isConnected and isReady reporting false.
        switch (this.mode) {
            case 1:
                return null;
            default:
                return super.getServiceApi();
        }
    }

    @Override
    public final boolean isBound() {
        // Mode 1 always reports unbound, whatever the base class state.
        switch (this.mode) {
            case 1:
                return false;
            default:
                return super.isBound();
        }
    }

    @Override
    public final boolean isConnected() {
        switch (this.mode) {
            case 1:
                return false;
            default:
                return super.isConnected();
        }
    }

    @Override
    public final boolean isEnabled() {
        // Mode 1 falls through to the base class here instead of returning false.
        switch (this.mode) {
            case 0:
                return config.isEnabled();
            default:
                return super.isEnabled();
        }
    }

    @Override
    public final boolean isInstalled() {
        // Mode 1 reports the service as not installed.
        switch (this.mode) {
            case 1:
                return false;
            default:
                return super.isInstalled();
        }
    }

    @Override
    public final boolean isReady() {
        switch (this.mode) {
            case 1:
                return false;
            default:
                return super.isReady();
        }
    }

    @Override
    public final void onCredentialsRequestFailed(String str) {
        // In mode 1, credential failures are swallowed and the base class never hears of them.
        switch (this.mode) {
            case 1:
                break;
            default:
                super.onCredentialsRequestFailed(str);
                break;
        }
    }

    @Override
    public final void onCredentialsRequestSuccess(String str, String str2) {
        // The id and secret pair reaches the base class only outside mode 1.
        switch (this.mode) {
            case 1:
                break;
            default:
                super.onCredentialsRequestSuccess(str, str2);
                break;
        }
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Mode 1 ignores service connection, so the base class keeps its previous connection
        // state.
        switch (this.mode) {
            case 1:
                break;
            default:
                super.onServiceConnected(componentName, iBinder);
                break;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.mode) {
            case 1:
                break;
            default:
                super.onServiceDisconnected(componentName);
                break;
        }
    }

    @Override
    public final void registerPackage(String str) {
        // Package registration and unregistration are skipped entirely in mode 1.
        switch (this.mode) {
            case 1:
                break;
            default:
                super.registerPackage(str);
                break;
        }
    }

    @Override
    public final void requestCredentials(String str) {
        // In mode 1 no credential request is sent, so neither credential callback follows from it.
        switch (this.mode) {
            case 1:
                break;
            default:
                super.requestCredentials(str);
                break;
        }
    }

    @Override
    public final void unregisterPackage(String str) {
        switch (this.mode) {
            case 1:
                break;
            default:
                super.unregisterPackage(str);
                break;
        }
    }

    private final void handleBinding(ComponentName componentName, IBinder iBinder) {
    }

    private final void handleConnected(ComponentName componentName, IBinder iBinder) {
    }

    private final void handleDisconnect(ComponentName componentName) {
    }

    private final void handleError(String str) {
    }

    private final void handleRequest(String str) {
    }

    private final void handleReset() {
    }

    private final void handleResponse(String str) {
    }

    private final void handleResult(String str, String str2) {
    }

    private final void handleStatus(String str) {
    }
}
