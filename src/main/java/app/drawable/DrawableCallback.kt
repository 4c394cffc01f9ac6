/*
 * Relays a drawable's callbacks into DrawableState: each invalidation bumps its counter and
 * re-reads the state drawable's intrinsic size, while runnables are posted to or removed from the
 * DrawableUtils main handler.
 */
package app.drawable

import android.graphics.drawable.Drawable

internal class DrawableCallback(private val state : DrawableState) : Drawable.Callback
{
	override fun invalidateDrawable(d : Drawable)
	{
		state.invalidateCount.value++

		val size = DrawableUtils.intrinsicSize(state.drawable)
		state.size.value = size
	}
	
	override fun scheduleDrawable(d : Drawable, what : Runnable, `when` : Long)
	{
		DrawableUtils.mainHandler.value.postAtTime(what, `when`)
	}
	
	override fun unscheduleDrawable(d : Drawable, what : Runnable) = DrawableUtils.mainHandler.value.removeCallbacks(what)
}
