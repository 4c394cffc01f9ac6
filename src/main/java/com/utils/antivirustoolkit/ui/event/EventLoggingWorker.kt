/*
 * A WorkManager worker that reads an exit screen, an exit section and an exit counter from its
 * input data. When all three are present it sends one analytics event whose quantity is the
 * counter; otherwise it sends nothing.
 */
package com.utils.antivirustoolkit.ui.event

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent

class EventLoggingWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    override fun doWork(): Result {
        FirebaseAnalytics.getInstance(applicationContext).also { FA ->
            (inputData.keyValueMap["exit_screen"] as String?).also { screen ->
                (inputData.keyValueMap["exit_section"] as String?).also { section ->
                    (inputData.keyValueMap["exit_counter"] as Long?).also { counter ->
                        if (!screen.isNullOrEmpty() && !section.isNullOrEmpty() && counter != null) {
                            FA.logEvent("exit_event_type_2") {
                                param("quantity", counter)
                            }
                        }
                    }
                }
            }
        }
        // Success is reported whether or not an event was sent, so the work is never retried.
        return Result.success()
    }
}
