package app.speedtest

import com.moloco.sdk.acm.eventprocessing.h_2
import handlers.ServerErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import speedtest.ServerParser
import speedtest2.ServerClient
import speedtest2.ServerFlowCollector
import speedtest2.ViewModelFactoryImpl

/**
 * Flips premiumFlag in the ViewModel; when it turns on, requests the server list
 * with the "premium" parameter and hands the result to ServerResponseHandler.
 */
@Suppress("UNCHECKED_CAST")
suspend fun togglePremium(viewModel: SpeedTestViewModel) {
    // Only the off-to-on transition requests servers. Turning the flag off sends nothing.
    if (viewModel.premiumFlag.value == true) {
        viewModel.premiumFlag.value = false
    } else {
        viewModel.premiumFlag.value = true
        val param = ServerParser(7)
        param.value = "premium"
        val handler = ServerResponseHandler(viewModel)
        // This scope is independent of the ViewModel, so the request keeps running after it is
        // cleared.
        CoroutineScope(Dispatchers.IO).launch(
            block = { ServerFlowCollector(param, handler).collect() }
        )
    }
}

/**
 * Resolves the speedtest server host by stripping scheme and port (falling back to
 * www.google.com), then starts a test client against it on the IO dispatcher.
 */
@Suppress("UNCHECKED_CAST")
suspend fun serverLookup(viewModel: SpeedTestViewModel) {
    // postValue is used because this may run off the main thread.
    viewModel.loadingState.postValue(true)
    // "x//h:p/y" yields "h". With no port the path is dropped too, so "x//h/y" gives "h". A null url or
    // one without "//" uses the fallback host.
    val host = viewModel.url?.split("//")?.getOrNull(1)?.split(":", "/")?.getOrNull(0) ?: "www.google.com"
    val factory = ViewModelFactoryImpl(host).apply {
        responseHandler = ServerResponseHandler(viewModel)
    }
    val client = ServerClient(factory)
    CoroutineScope(Dispatchers.IO + ServerErrorHandler(client)).launch(
        block = h_2(client, null, 15) as suspend CoroutineScope.() -> Unit
    )
}
