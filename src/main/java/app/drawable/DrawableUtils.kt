package app.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import androidx.compose.ui.geometry.Size

/** Helpers shared by drawables drawn by Compose: the main-thread handler and the intrinsic size. */
internal object DrawableUtils
{
	val mainHandler : Lazy<Handler> = lazy(LazyThreadSafetyMode.NONE, MainHandlerFactory)

	// A drawable without an intrinsic width or height has no intrinsic size.
	fun intrinsicSize(drawable : Drawable) : Size =
		if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
		else Size.Unspecified
}
