// SuspendLambda is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.util.Log
import app.dashboard.DashboardViewModel
import app.locale.RecaptchaHelper
import app.model.SensorType
import com.utils.antivirustoolkit.data.models.SensorModel
import java.net.HttpURLConnection
import java.net.URL
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import speedtest2.SpeedTestRunner
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * A suspend body shared by several of the app's jobs: caseId picks the branch, and firstArg and
 * secondArg carry its inputs. Case 8 sets up the reCAPTCHA client for the application firstArg
 * and the site key secondArg; case 7 fills the empty sensors table, case 15 is one upload worker
 * of the speed test and case 6 maps a snapshot value for mapLatest.
 */
class b_2(
    var firstArg: Any?,
    val secondArg: Any?,
    completion: Continuation<Any?>?,
    val caseId: Int
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    constructor(secondArg: Any?, completion: Continuation<Any?>?, caseId: Int) :
        this(null, secondArg, completion, caseId)

    private var label = 0

    /** The value the block was invoked with: the coroutine scope, or the mapped value for case 6. */
    private var argument: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        b_2(firstArg, secondArg, completion as Continuation<Any?>, caseId).also { it.argument = value } as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as b_2).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            8 -> {
                val outcome: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        val application = firstArg as Application
                        val siteKey = secondArg as String
                        outcome = (suspend { Recaptcha.getClient(application, siteKey) })
                            .startCoroutineUninterceptedOrReturn(this)
                        if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> outcome = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Without a client RecaptchaHelper.client stays null, and every protected action
                // then reports that the client is not initialized.
                (outcome as Result<RecaptchaClient>)
                    .onSuccess { RecaptchaHelper.client = it }
                    .onFailure { Log.e("RecaptchaHelper", "Failed to initialize reCAPTCHA client", it) }
                return Unit
            }

            // The snapshot value reaches the collector as it is.
            6 -> {
                result.getOrThrow()
                return argument
            }

            // No sensor rows yet: every sensor the device has gets a row that still needs
            // calibration, by the sensor its calibration screen listens to; the touch screen and
            // the pixels are always there.
            7 -> {
                val outcome: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        val viewModel = firstArg as DashboardViewModel
                        val sensorManager = (secondArg as Context).getSystemService(Context.SENSOR_SERVICE) as SensorManager?
                        val now = System.currentTimeMillis()
                        val write: suspend () -> Unit = {
                            for (type in SensorType.values()) {
                                val sensorType = when (type) {
                                    SensorType.ACCELEROMETER -> Sensor.TYPE_LINEAR_ACCELERATION
                                    SensorType.GYROSCOPE -> Sensor.TYPE_GRAVITY
                                    SensorType.COMPASS -> Sensor.TYPE_MAGNETIC_FIELD
                                    SensorType.LIGHT -> Sensor.TYPE_LIGHT
                                    SensorType.PROXIMITY -> Sensor.TYPE_PROXIMITY
                                    SensorType.STEP -> Sensor.TYPE_STEP_DETECTOR
                                    SensorType.TOUCH_SCREEN, SensorType.PIXEL -> null
                                }
                                if (sensorType == null || sensorManager?.getDefaultSensor(sensorType) != null) {
                                    viewModel.repository.updateSensor(SensorModel(type.name, false, now, null))
                                        .flowOn(Dispatchers.IO).collect()
                                }
                            }
                        }
                        outcome = write.startCoroutineUninterceptedOrReturn(this)
                        if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Posts random data to the upload URL, request after request, until the test is
            // stopped or its time is over, counting the bytes sent and updating the speed.
            15 -> {
                result.getOrThrow()
                val url = firstArg as URL
                val runner = secondArg as SpeedTestRunner
                val chunk = Random.nextBytes(64 * 1024)
                val requestSize = runner.sizeFactor * 1_000_000L
                while (!SpeedTestRunner.stopped && runner.elapsed < runner.duration) {
                    val connection = url.openConnection() as HttpURLConnection
                    try {
                        connection.requestMethod = "POST"
                        connection.doOutput = true
                        connection.setChunkedStreamingMode(chunk.size)
                        connection.outputStream.use { out ->
                            var sent = 0L
                            while (sent < requestSize && !SpeedTestRunner.stopped && runner.elapsed < runner.duration) {
                                val count = minOf(chunk.size.toLong(), requestSize - sent).toInt()
                                out.write(chunk, 0, count)
                                sent += count
                                synchronized(SpeedTestRunner) { SpeedTestRunner.bytesSent += count }
                                val seconds = (System.currentTimeMillis() - runner.startTime) / 1000.0
                                if (seconds > 0) runner.speed = SpeedTestRunner.bytesSent / 1e3 * 8 / seconds
                            }
                        }
                        connection.responseCode
                    } finally {
                        connection.disconnect()
                    }
                }
                return Unit
            }

            else -> throw IllegalArgumentException("No suspend body for case $caseId")
        }
    }
}
