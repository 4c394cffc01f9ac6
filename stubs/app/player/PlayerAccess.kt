// Stand-in for the Pangle SDK: the synthetic field accessors of its video controller (core.ue.ka.ggv) that the app's polling job calls, answering as when no ad can be had.
package app.player

import com.bytedance.sdk.openadsdk.core.ue.ka.ggv

/** Stand-in for the SDK's accessors on ggv; they read and write the stand-in's fields and report nothing. */
object PlayerAccess {
    fun getPlayer(controller: ggv): Any? = controller.player
    fun lastPosition(controller: ggv): Long = controller.lastPosition
    fun setLastPosition(controller: ggv, value: Long) { controller.lastPosition = value }
    fun isBuffering(controller: ggv): Boolean = controller.buffering
    fun setBuffering(controller: ggv, value: Boolean) { controller.buffering = value }
    fun bufferingDuration(controller: ggv): Long = controller.bufferingDuration
    fun setBufferingDuration(controller: ggv, value: Long) { controller.bufferingDuration = value }
    fun totalBufferingTime(controller: ggv): Long = controller.totalBufferingTime
    fun setTotalBufferingTime(controller: ggv, value: Long) { controller.totalBufferingTime = value }
    fun pollInterval(controller: ggv): Long = controller.pollInterval
    fun dispatchInfo(controller: ggv, what: Int, extra: Int) {}
    fun recordBuffering(controller: ggv) {}
    fun notifyProgress(controller: ggv, position: Long, duration: Long) {}
    fun handler(controller: ggv): android.os.Handler? = controller.handler
}
