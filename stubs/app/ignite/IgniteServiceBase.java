// Stand-in for the Digital Turbine Ignite client's service base class; answers as when the Ignite service is not on the device.
package app.ignite;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

import listener.ConnectionListener;

/** The Ignite service client; the service is never installed, bound or connected, so no credentials arrive. */
public class IgniteServiceBase implements ServiceConnection {
    protected final ServiceConfig config;

    public IgniteServiceBase(ServiceConfig config, ConnectionListener listener) {
        this.config = config;
    }

    public void bindConnection(ComponentName componentName, IBinder iBinder) {
    }

    public void disconnect() {
    }

    public String getClientId() {
        return null;
    }

    public String getClientSecret() {
        return null;
    }

    public Context getContext() {
        return null;
    }

    public IIgniteServiceAPI getServiceApi() {
        return null;
    }

    public boolean isBound() {
        return false;
    }

    public boolean isConnected() {
        return false;
    }

    public boolean isEnabled() {
        return config.isEnabled();
    }

    public boolean isInstalled() {
        return false;
    }

    public boolean isReady() {
        return false;
    }

    public void onCredentialsRequestFailed(String error) {
    }

    public void onCredentialsRequestSuccess(String clientId, String clientSecret) {
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }

    public void registerPackage(String packageName) {
    }

    public void requestCredentials(String packageName) {
    }

    public void unregisterPackage(String packageName) {
    }
}
