/*
 * Reaches Glide's package-private GlideBitmapFactory by reflection. Each call looks up a static
 * method by name and parameter types, makes it accessible and invokes it with a null receiver.
 */
package decoding

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.InputStream
import java.lang.reflect.Method

/** Glide's bitmap decoding with its gain-map workaround (GlideBitmapFactory, hidden in Glide's package), called on Glide itself. */
object BitmapDecoding {
    /**
     * Both classes are loaded when the object first initialises, so if Glide lacks them that first
     * use fails.
     */
    private val factory = Class.forName("com.bumptech.glide.load.resource.bitmap.GlideBitmapFactory")
    private val reader = Class.forName("com.bumptech.glide.load.resource.bitmap.ImageReader")

    /**
     * The method lookup runs on every call because the Method is not cached.
     */
    private fun method(name: String, vararg types: Class<*>): Method =
        factory.getDeclaredMethod(name, *types).apply { isAccessible = true }

    /**
     * The reader class is part of the signature, so imageReader must be an instance of Glide's
     * ImageReader.
     */
    fun decodeStream(stream: InputStream, options: BitmapFactory.Options, imageReader: Any): Bitmap? =
        method("decodeStream", InputStream::class.java, BitmapFactory.Options::class.java, reader)
            .invoke(null, stream, options, imageReader) as Bitmap?

    fun isHardwareAllowed(imageReader: Any): Boolean =
        method("isLikelyToContainGainmap", reader).invoke(null, imageReader) as Boolean

    /**
     * Takes an already decoded bitmap and returns whatever Glide returns, which may be null.
     */
    fun toHardwareBitmap(bitmap: Bitmap): Bitmap? =
        method("safeDecodeBitmapWithGainmap", Bitmap::class.java).invoke(null, bitmap) as Bitmap?
}
