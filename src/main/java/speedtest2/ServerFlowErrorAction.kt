/*
 * Catch step of a server-list flow: the throwable's message goes to handler.onError, as an empty
 * string when the throwable carries none.
 */
package speedtest2

import app.speedtest.ServerResponseHandler
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** Reports a failed server-list flow to the response handler. */
class ServerFlowErrorAction(
    private val handler: ServerResponseHandler,
    completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        handler.onError(error.message.orEmpty())
    }
}
