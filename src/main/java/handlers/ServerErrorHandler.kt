package handlers

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import speedtest2.ServerClient

/** Ends a server test run whose coroutine failed, through the run's response handler. */
class ServerErrorHandler(private val client: ServerClient) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        client.settings.responseHandler?.onError(exception.message.orEmpty())
    }
}
