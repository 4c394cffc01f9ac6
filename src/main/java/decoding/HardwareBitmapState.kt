package decoding

import com.bumptech.glide.util.GlideSuppliers

/** Whether bitmaps must be decoded with Glide's gain-map workaround: Glide's own flag, private in GlideBitmapFactory, read once. */
object HardwareBitmapState {
    @JvmField
    val enabled: GlideSuppliers.GlideSupplier<*> =
        Class.forName("com.bumptech.glide.load.resource.bitmap.GlideBitmapFactory\$GainmapDecoderWorkaroundStateCalculator")
            .getDeclaredField("REQUIRES_GAIN_MAP_FIX").apply { isAccessible = true }.get(null) as GlideSuppliers.GlideSupplier<*>
}
