package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import androidx.core.view.WindowCompat
import app.model.SensorType
import com.utils.antivirustoolkit.R
import kotlin.reflect.KClass

/** Small shared helpers: system bar insets, colours, preconditions and sensor resources. */
object e {

    /** Lays the activity out under transparent system bars, with dark status bar icons. */
    @JvmStatic
    fun K(activity: Activity) {
        drawUnderSystemBars(activity, true)
    }

    /** Lays the activity out under transparent system bars, with light status bar icons. */
    @JvmStatic
    fun J(activity: Activity) {
        drawUnderSystemBars(activity, false)
    }

    private fun drawUnderSystemBars(activity: Activity, lightStatusBar: Boolean) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = lightStatusBar
    }

    /** Closes Moloco's full-screen ad being shown (FullscreenWebviewActivity's companion close). */
    @JvmStatic
    fun d() = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.fullscreen.FullscreenWebviewActivity.a()

    /** Height of the status bar in pixels. */
    @JvmStatic
    fun w(context: Context): Int = systemDimension(context, "status_bar_height")

    /** Height of the navigation bar in pixels. */
    @JvmStatic
    fun u(context: Context): Int = systemDimension(context, "navigation_bar_height")

    private fun systemDimension(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** The colour with its alpha multiplied by factor. */
    @JvmStatic
    fun f(factor: Float, color: Int): Int =
        Color.argb(Math.round(Color.alpha(color) * factor), Color.red(color), Color.green(color), Color.blue(color))

    /** Throws IllegalStateException with the message when the condition is false. */
    @JvmStatic
    fun i(condition: Boolean, message: String) {
        if (!condition) throw IllegalStateException(message)
    }

    /** Whether the fragment getContext fix is disabled; no module of the app disables it. */
    @JvmStatic
    fun B(context: Context?): Boolean = false

    /** Whether the text is null or empty. */
    @JvmStatic
    fun C(text: CharSequence?): Boolean = text.isNullOrEmpty()

    /** The Java class of the Kotlin class. */
    @JvmStatic
    fun s(kClass: KClass<*>): Class<*> = kClass.java

    /** The Trustlook client id from the application's manifest meta-data, empty when unset. */
    @JvmStatic
    fun y(context: Context): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("TRUSTLOOK_CLIENT_ID").orEmpty()

    /** The icon of the sensor. */
    @JvmStatic
    fun r(sensor: SensorType): Int = when (sensor) {
        SensorType.ACCELEROMETER -> R.drawable.ic_success_acceleometr
        SensorType.GYROSCOPE -> R.drawable.ic_success_gyroscope
        SensorType.COMPASS -> R.drawable.ic_success_compass
        SensorType.LIGHT, SensorType.PROXIMITY -> R.drawable.ic_success_light
        SensorType.TOUCH_SCREEN, SensorType.PIXEL -> R.drawable.ic_success_screen
        SensorType.STEP -> R.drawable.ic_success_step
    }

    /** The name of the sensor. */
    @JvmStatic
    fun x(sensor: SensorType): Int = when (sensor) {
        SensorType.ACCELEROMETER -> R.string.sensor_accelerometer
        SensorType.GYROSCOPE -> R.string.sensor_gyroscope
        SensorType.COMPASS -> R.string.sensor_compass
        SensorType.LIGHT -> R.string.sensor_light
        SensorType.PROXIMITY -> R.string.sensor_proximity
        SensorType.TOUCH_SCREEN -> R.string.sensor_screen_touch
        SensorType.PIXEL -> R.string.sensor_screen_pixels
        SensorType.STEP -> R.string.sensor_step
    }
}
