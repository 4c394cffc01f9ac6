/*
 * Runs one of two jobs for a notification service, chosen by the integer given at construction. A
 * value of 0 re-arms the periodic restart work through RestartScheduler, printing and swallowing
 * any failure. Any other value checks Wi-Fi and, when Wi-Fi is connected and the service allows
 * the connection-change notice, builds a Wi-Fi details notification and shows it through the
 * service's helper.
 */
package app.autostart

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.notifications.NotificationService
import notification.NotificationModel
import app.model.AnalyticsCategory

class NotificationRunnable(val service: NotificationService, val field: Int) : Runnable {
    override fun run() {
        when (field) {
            0 -> {
                try {
                    RestartScheduler.schedulePeriodicRestart(service.applicationContext)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                val who = service
                val cm = who.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val mWifi: NetworkInfo? = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                // All three must hold: a Wi-Fi entry exists, it is connected, and the service
                // agrees for this action string; otherwise nothing is shown.
                if (mWifi != null && mWifi.isConnected && who.shouldNotify("android.net.wifi.supplicant.CONNECTION_CHANGE")) {
                    val handler = who.helper
                    // With no helper the notification is skipped without any error.
                    if (handler != null) {
                        // Title and text are read from the same string resource, so both show the
                        // same words.
                        val title = who.getString(R.string.notification_wifi_details)
                        val text = who.getString(R.string.notification_wifi_details)
                        val intent = Intent(who, MainActivity::class.java)
                        val category = AnalyticsCategory.JUNK
                        intent.setAction("WIFI_INFO")
                        intent.putExtra("type", "actioned")

                        // The two layouts give the notification a collapsed view and an expanded
                        // view.
                        val model = NotificationModel(
                            title,
                            text,
                            intent,
                            R.layout.view_notification_wifi,
                            R.layout.view_notification_wifi_expanded
                        )
                        handler.showNotification(model, true)
                    }
                }
            }
        }
    }
}
