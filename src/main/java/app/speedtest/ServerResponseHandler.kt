package app.speedtest

import androidx.lifecycle.viewModelScope
import com.alnero.speedtest.models.ServersResponse
import kotlinx.coroutines.launch

/**
 * Handles the server-list response.
 * Takes the first server's URL, strips its last path segment and kicks off
 * a server-lookup coroutine.
 */
class ServerResponseHandler(val viewModel: SpeedTestViewModel) {

    fun handleServers(response: ServersResponse) {
        // Empty when the response holds no server.
        val url = response.servers?.getOrNull(0)?.url.orEmpty()
        viewModel.url = url
        // Only the final "/" segment is removed, so "a/b/c.php" becomes "a/b/". This
        // keeps the trailing slash the upload URL needs.
        val host = url.split("/")[viewModel.url!!.split("/").lastIndex]
        viewModel.url = url.removeSuffix(host)
        response.toString()
        // Kick off the server-lookup inside the ViewModel scope
        viewModel.viewModelScope.launch {
            serverLookup(viewModel)
        }
    }

    /** Ends the test when the server list could not be fetched: loadingState false tells observers it is over. */
    fun onError(message: String) {
        viewModel.loadingState.postValue(false)
    }
}
