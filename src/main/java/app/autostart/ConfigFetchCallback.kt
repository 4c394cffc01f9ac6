/*
 * Acts as both a failure listener and a success continuation around one untyped source object,
 * which each method casts to the type it needs. On failure it records an analytics event, logging
 * any error from that call; on success it hands back the source as an already-completed task.
 */
package app.autostart

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.utils.antivirustoolkit.ui.notifications.BootReceiver

class ConfigFetchCallback(val source: Any) : OnFailureListener, SuccessContinuation<ConfigContainer, Void?> {
    override fun onFailure(e: Exception) {
        val receiver = source as BootReceiver
        try {
            Firebase.analytics.logEvent("at_restart_config_error", null)
        } catch (ex: Exception) {
            Log.e(receiver.TAG, "Failed to log event at_restart_config_error", ex)
        }
    }

    /**
     * The fetched container is ignored, and the returned task is already complete, so any chained
     * work goes on at once.
     */
    override fun then(result: ConfigContainer?): Task<Void?> {
        return com.google.android.gms.tasks.Tasks.forResult(source as ConfigFetchHandler.FetchResponse) as Task<Void?>
    }
}
