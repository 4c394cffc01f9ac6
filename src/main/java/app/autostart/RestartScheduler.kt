/*
 * Schedules RestartServiceWorker to run every 60 minutes, with the first run also held back 60
 * minutes. The unique work name is built from the package name, and REPLACE means each call swaps
 * out any existing schedule. Each call therefore pushes the next run back by a full hour again.
 */
package app.autostart

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.utils.antivirustoolkit.ui.notifications.RestartServiceWorker
import java.util.concurrent.TimeUnit

object RestartScheduler {

    @JvmStatic fun schedulePeriodicRestart(context: Context) {
        try {
            val restartRequest = PeriodicWorkRequest.Builder(
                RestartServiceWorker::class.java,
                60,
                TimeUnit.MINUTES
            )
                .setInitialDelay(60, TimeUnit.MINUTES)
                .build()
            // For example, a package named app.x gives the work name "work_app.x", so each app
            // keeps one such schedule.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "work_" + context.packageName,
                ExistingPeriodicWorkPolicy.REPLACE,
                restartRequest
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
