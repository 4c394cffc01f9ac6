package speedtest

import app.speedtest.SpeedTestViewModel
import app.speedtest.testRun
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Starts the speed test step given by mode (as testRun takes it) once the previous step has ended. */
class SpeedTestTask(
    private val viewModel: SpeedTestViewModel,
    completion: Continuation<Any?>?,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        testRun(mode, viewModel)
    }
}
