package app.drawable

import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size

/** The observable state of a drawable drawn by Compose: a redraw counter and its intrinsic size. */
internal class DrawableState(val drawable: Drawable)
{
	val invalidateCount : MutableState<Int> = mutableStateOf(0)

	val size : MutableState<Size> = mutableStateOf(DrawableUtils.intrinsicSize(drawable))
}
