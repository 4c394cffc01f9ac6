package speedtest2

import app.speedtest.ServerResponseHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** Ends a speed test whose coroutine failed, through its response handler. */
class SessionContextA(private val runner: SpeedTestRunner, private val kind: Int) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        (runner.handler as ServerResponseHandler).onError(exception.message.orEmpty())
    }
}

/** The upload test's failure handler. */
typealias SessionContextB = SessionContextA

/** A download worker's failure handler. */
typealias PingJobContext = SessionContextA

/** An upload worker's failure handler. */
typealias DownloadJobContext = SessionContextA
