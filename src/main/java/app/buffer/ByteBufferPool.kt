/*
 * Pools 4098-byte heap ByteBuffers through ktor's DefaultPool: produceInstance makes new ones,
 * validateInstance checks returned ones and clearInstance resets them for reuse.
 */
package app.buffer

import java.nio.ByteBuffer
import java.nio.ByteOrder
import io.ktor.utils.io.pool.DefaultPool as BufferPool

class ByteBufferPool : BufferPool<Any>(DEFAULT_BUFFER_COUNT) {
    private val bufferSize: Int

    init {
        bufferSize = DEFAULT_BUFFER_SIZE
    }

    override fun produceInstance(): Any {
        return ByteBuffer.allocate(bufferSize)
    }

    override fun validateInstance(instance: Any) {
        // Only a non-direct ByteBuffer of exactly bufferSize capacity passes; anything else
        // throws.
        check((instance as ByteBuffer).capacity() == bufferSize)
        check(!instance.isDirect)
    }

    override fun clearInstance(instance: Any): Any {
        // Rewind the buffer and restore big endian order before it is handed out again
        (instance as ByteBuffer).clear()
        instance.order(ByteOrder.BIG_ENDIAN)
        return instance
    }

    companion object {
        const val DEFAULT_BUFFER_SIZE = 4098
        /**
         * Up to 2048 idle buffers are kept, 8,392,704 bytes in all when full.
         */
        const val DEFAULT_BUFFER_COUNT = 2048
    }
}
