package app.data

import java.io.IOException

/** Glide's end-of-input signal for its header reader, whose constructor Glide keeps private. */
internal fun EndOfFileException(): IOException =
    Class.forName("com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser\$Reader\$EndOfFileException")
        .getDeclaredConstructor().apply { isAccessible = true }.newInstance() as IOException
