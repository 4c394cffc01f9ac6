/*
 * Starts NotificationService as a foreground service when a broadcast arrives, unless it is
 * already running. For a package-replaced action it first makes sure Firebase is initialized, then
 * fetches and activates Remote Config and starts the service only once that task completes. Any
 * other action starts the service at once. Both paths copy the broadcast action onto the service
 * intent, and the companion check decides "running" by matching class names among running
 * services.
 */
package com.utils.antivirustoolkit.ui.notifications

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.core.content.ContextCompat

import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings

import app.autostart.ConfigFetchCallback

class BootReceiver : BroadcastReceiver() {
    val TAG = "BootReceiver"

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null) {
            intent?.action
            // Both conditions must hold; a replaced package with the service already running falls
            // to the else branch, which then does nothing.
            if ((intent?.action == Intent.ACTION_MY_PACKAGE_REPLACED || intent?.action == Intent.ACTION_PACKAGE_REPLACED) && !isNotificationServiceRunning(
                    context
                )
            ) {
                // getInstance throws IllegalStateException when the default app is missing, which
                // is the signal to initialize it here.
                try {
                    FirebaseApp.getInstance()
                } catch (e: IllegalStateException) {
                    Log.e(TAG, "Firebase not initialized. Initializing now.")
                    FirebaseApp.initializeApp(context)
                }

                try {
                    val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                    val configSettings =
                        remoteConfigSettings { minimumFetchIntervalInSeconds = 60 }
                    // The settings task is not awaited; the fetch below is started right away.
                    firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
                    // The complete listener runs on success and on failure, so the service starts
                    // either way; the running check repeats because time has passed since the
                    // first one.
                    firebaseRemoteConfig.fetchAndActivate()
                        .addOnCompleteListener {
                            // Start the notification service once the remote config is ready
                            if (!isNotificationServiceRunning(context)) {
                                val serviceIntent = Intent(context, NotificationService::class.java)
                                intent?.action?.let { serviceIntent.action = it }
                                try {
                                    // Exceptions from starting a foreground service, such as
                                    // background-start limits, are only printed so the receiver
                                    // never crashes.
                                    ContextCompat.startForegroundService(context, serviceIntent)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        .addOnFailureListener(ConfigFetchCallback(this))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (!isNotificationServiceRunning(context)) {
                val serviceIntent = Intent(context, NotificationService::class.java)
                intent?.action?.let { serviceIntent.action = it }

                try {
                    ContextCompat.startForegroundService(context, serviceIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        const val FLAGS = 0

        fun isNotificationServiceRunning(context: Context): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Since Android 8.0 this list holds only the caller's own services, which is enough
            // here; Int.MAX_VALUE places no cap on how many are returned.
            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                if (NotificationService::class.java.name == service.service.className) {
                    return true
                }
            }
            return false
        }
    }
}
