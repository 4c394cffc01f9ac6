/*
 * Runs one of several suspend jobs chosen by an integer kind, each on a context object cast to the
 * type that kind expects. Kinds 0 and anything above 3 record a named section through a view
 * model's repository, kind 1 drains a flow, and kinds 2 and 3 drive the two phases of a speed
 * test. Both speed-test phases reset a counter in SpeedTestRunner's shared state, launch one IO
 * worker per thread, then poll every 100 ms, posting tagged progress pairs to the handler's view
 * model until time runs out or a shared flag ends the phase.
 */
package app.info

import androidx.lifecycle.viewModelScope
import app.data.queries.SensorRepository
import com.utils.antivirustoolkit.data.models.AppSectionModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URL
import viewmodel.SpeedTestViewModel as JunkViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.speedtest.ServerResponseHandler as SpeedTestHandler
import speedtest.SpeedTestTask
import speedtest2.DownloadJobContext
import speedtest2.PingJobContext
import speedtest2.SpeedTestRunner

/**
 * type picks the job in run, and context must be of the class that kind casts to, or run throws
 * ClassCastException.
 */
class DeviceInfoCoroutine(val type: Int, val context: Any) {

    suspend fun run() {
        when (type) {
            0 -> {
                sectionCoroutine((context as DeviceInfoViewModel).repository, "DEVICE_INFO")
            }
            1 -> {
                (context as Flow<*>).collect()
            }
            2 -> {
                pingCoroutine(context as SpeedTestRunner)
            }
            3 -> {
                downloadCoroutine(context as SpeedTestRunner)
            }
            else -> {
                sectionCoroutine((context as JunkViewModel).repository, "JUNK")
            }
        }
    }

    /**
     * Writes an AppSectionModel with the given label and zeroed counters, and suspends until the
     * flow returned by updateSection completes.
     */
    private suspend fun sectionCoroutine(repository: SensorRepository, label: String) {
        repository.updateSection(AppSectionModel(label, 0, 0L, 0L)).collect()
    }

    // Polls the progress every 100 ms until the test time is over or the test is finished
    private suspend fun pingCoroutine(context: SpeedTestRunner) {
        (context.handler as SpeedTestHandler).viewModel.dataResult.postValue(Pair(1, 0.0))
        // bytesReceived is shared state on SpeedTestRunner, so it is zeroed before any worker
        // starts counting into it.
        SpeedTestRunner.bytesReceived = 0
        context.elapsed = 0.0
        context.startTime = System.currentTimeMillis()

        // With a threadCount of 0 no worker starts, and the loop below still runs until duration.
        repeat(context.threadCount) {
            CoroutineScope(Dispatchers.IO + PingJobContext(context, 1)).launch(
                block = com.moloco.sdk.acm.eventprocessing.h_2(context, null, 16) as suspend CoroutineScope.() -> Unit
            )
        }
        // Because of this first wait, elapsed is already about 0.1 s when the loop first computes
        // it.
        delay(100L)

        while (true) {
            SpeedTestRunner.running = true
            context.elapsed = (System.currentTimeMillis() - context.startTime) / 1000.0

            (context.handler as SpeedTestHandler).viewModel.dataResult.postValue(
                Pair(1, context.speed)
            )

            if (context.elapsed >= context.duration || SpeedTestRunner.finished) {
                SpeedTestRunner.running = false

                context.elapsed = (System.currentTimeMillis() - context.startTime) / 1000.0

                // Megabits per second: 12,500,000 bytes over 10 s gives 12,500,000 × 8 / 1e6 / 10
                // = 10.0.
                val speed = SpeedTestRunner.bytesReceived * 8 / 1e6 / context.elapsed
                // BigDecimal rejects NaN and infinity with NumberFormatException, so such a speed
                // becomes 0.0.
                val rounded = try {
                    BigDecimal(speed)
                        .setScale(2, RoundingMode.HALF_UP)
                        .toDouble()
                } catch (e: Exception) {
                    0.0

                }


                (context.handler as SpeedTestHandler).viewModel.let {
                    it.dataResult.postValue(Pair(-1, 0.0))
                    // After the -1 end tag, the next step is launched as a SpeedTestTask in the
                    // view model's scope, and this method does not wait for it.
                    it.viewModelScope.launch(
                        block = SpeedTestTask(it, null, 2) as suspend CoroutineScope.() -> Unit
                    )
                }

                SpeedTestRunner.running = false
                return
            }

            delay(100L)
        }
    }

    // Polls the progress every 100 ms until the test time is over or the test is stopped
    private suspend fun downloadCoroutine(context: SpeedTestRunner) {
        context.startTime = System.currentTimeMillis()
        SpeedTestRunner.bytesSent = 0
        (context.handler as SpeedTestHandler).viewModel.dataResult.postValue(Pair(2, 0.0))

        repeat(context.threadCount) {
            // A malformed context.url throws MalformedURLException here, before that iteration's
            // worker is launched.
            val url = URL(context.url)
            CoroutineScope(Dispatchers.IO + DownloadJobContext(context, 1)).launch(
                block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2(
                    url, context, null, 15
                ) as suspend CoroutineScope.() -> Unit
            )
        }
        delay(100L)

        while (true) {
            context.elapsed = (System.currentTimeMillis() - context.startTime) / 1000.0

            (context.handler as SpeedTestHandler).viewModel.dataResult.postValue(Pair(2, context.speed))
            // Unlike the ping phase, this phase ends on the shared stopped flag rather than
            // finished, and it never sets running.
            if (SpeedTestRunner.stopped || context.elapsed >= context.duration) {
                context.elapsed = (System.currentTimeMillis() - context.startTime) / 1000.0

                // Kilobits per second: 250,000 bytes over 2 s gives 250,000 / 1e3 × 8 / 2 =
                // 1000.0.
                val speed = SpeedTestRunner.bytesSent / 1e3 * 8 / context.elapsed

                val rounded = try {
                    BigDecimal(speed)
                        .setScale(2, RoundingMode.HALF_UP)
                        .toDouble()
                } catch (e: Exception) {
                    0.0

                }


                (context.handler as SpeedTestHandler).viewModel.run {
                    dataResult.postValue(Pair(-1, 0.0))
                    loadingState.postValue(false)
                }

                return
            }

            delay(100L)
        }
    }
}
