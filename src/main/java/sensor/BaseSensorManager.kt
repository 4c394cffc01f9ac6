/*
 * Delivers readings from one device sensor to a caller's Handler on a background thread. Call init
 * first to pick the default sensor of a type and set hasSensor, then setMessageHandler to choose
 * the receiver, then startListening, and later stopListening. Each event becomes a Message whose
 * what is the sensor type and whose obj is the event.
 */
package sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.HandlerThread
import android.os.Process

abstract class BaseSensorManager : HandlerThread("SensorManager"), SensorEventListener {

    private val threadName: String = "BaseSensorManager"
    private var sensorThread: HandlerThread? = null
    private var sensorHandler: Handler? = null
    private var sensorManager: SensorManager? = null
    private var sensor: Sensor? = null
    var hasSensor: Boolean = false
    private var messageHandler: Handler? = null
    var context: Context? = null

    /**
     * hasSensor is false, and sensor stays null, when the device has no default sensor of
     * sensorType.
     */
    fun init(context: Context, sensorType: Int) {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensor = sensorManager?.getDefaultSensor(sensorType)
        hasSensor = (sensor != null)
        this.context = context
    }

    fun setMessageHandler(handler: Handler) {
        messageHandler = handler
    }

    fun setSensorListener(handler: Handler) = setMessageHandler(handler)

    /**
     * init must run first, or the sensorManager!! assertion throws.
     */
    fun startListening() {
        // A new background thread is created on each start, so listening can begin again after
        // stopListening has quit the previous thread.
        sensorThread = HandlerThread(threadName, Process.THREAD_PRIORITY_BACKGROUND)
        sensorThread!!.start()
        sensorHandler = Handler(sensorThread!!.looper)

        // SENSOR_DELAY_UI sets the rate, and passing sensorHandler makes callbacks run on
        // sensorThread rather than the caller's thread.
        sensorManager!!.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI, sensorHandler)
    }

    /**
     * Calling this before startListening throws, because sensorThread is still null.
     */
    fun stopListening() {
        sensorManager!!.unregisterListener(this)
        sensorThread!!.quitSafely()
    }

    /**
     * Null or empty events are dropped, and nothing is sent until a message handler is set. Being
     * final, this method cannot be replaced by subclasses.
     */
    final override fun onSensorChanged(event: SensorEvent?) {
        if (event == null || event.values.size == 0) {
            return
        }
        if (messageHandler != null) {
            val msg = messageHandler!!.obtainMessage(event.sensor.type, event)
            msg?.sendToTarget()
        }
    }

    final override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

}
