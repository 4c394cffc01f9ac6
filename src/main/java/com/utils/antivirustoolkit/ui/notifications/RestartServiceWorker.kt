/*
 * A WorkManager worker that scans the running services for NotificationService by class name and
 * starts it when it is absent. A failed lookup leaves isServiceRunning false, so a start is still
 * attempted.
 */
package com.utils.antivirustoolkit.ui.notifications

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters

class RestartServiceWorker(appContext: Context, workerParams: WorkerParameters)
    : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        val context = applicationContext
        var isServiceRunning = false
        try {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

            // On Android 8 and later getRunningServices lists only the caller's own services,
            // which is enough for this check.
            for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
                if (NotificationService::class.java.name == service.service.className) {
                    isServiceRunning = true
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (!isServiceRunning) {
            try {
                // Перезапускаем службу
                val serviceIntent = Intent(context, NotificationService::class.java)
                // Starting a service from the background can throw on newer Android versions. The
                // exception is caught and printed.
                context.startService(serviceIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Success is returned even when the restart fails, so WorkManager does not retry this run.
        return Result.success()
    }
}
