package app.progress

import android.graphics.Rect
import androidx.media3.ui.DefaultTimeBar
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.model.layer.CompositionLayer
import com.airbnb.lottie.utils.LottieValueAnimator

// Media3's DefaultTimeBar and Lottie's LottieDrawable keep these members private; the copied animation-update steps reach them here.
private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

internal var DefaultTimeBar.scrubberScale: Float
    get() = field(DefaultTimeBar::class.java, "scrubberScale").getFloat(this)
    set(value) = field(DefaultTimeBar::class.java, "scrubberScale").setFloat(this, value)

internal val DefaultTimeBar.seekBounds: Rect get() = field(DefaultTimeBar::class.java, "seekBounds").get(this) as Rect

internal val LottieDrawable.compositionLayer: CompositionLayer?
    get() = field(LottieDrawable::class.java, "compositionLayer").get(this) as CompositionLayer?

internal val LottieDrawable.animator: LottieValueAnimator
    get() = field(LottieDrawable::class.java, "animator").get(this) as LottieValueAnimator
