package y0

/** Reads an image header's bytes and fields in order (the shape of Glide's header-parser reader, which Glide keeps private). */
interface ByteReader {
    fun getUInt8(): Short

    fun getUInt16(): Int

    fun read(buffer: ByteArray, byteCount: Int): Int

    fun skip(total: Long): Long
}
