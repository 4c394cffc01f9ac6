package app.buffer

import java.nio.ByteBuffer
import java.nio.ByteOrder

class ByteBufferPool : BufferPool(DEFAULT_BUFFER_COUNT) {
    private val capacity: Int

    init {
        capacity = DEFAULT_BUFFER_SIZE
    }

    override fun createInstance(): Any {
        return ByteBuffer.allocate(capacity)
    }

    override fun validateInstance(instance: Any) {
        // Only heap buffers of exactly this capacity are accepted back.
        check((instance as ByteBuffer).capacity() == capacity)
        check(!instance.isDirect)
    }

    override fun reset(instance: Any): Any {
        // Rewind the buffer and restore big endian order before it is handed out again
        (instance as ByteBuffer).clear()
        instance.order(ByteOrder.BIG_ENDIAN)
        return instance
    }

    companion object {
        const val DEFAULT_BUFFER_SIZE = 4098
        /**
         * 2048 buffers of 4098 bytes each come to 8,392,704 bytes.
         */
        const val DEFAULT_BUFFER_COUNT = 2048
    }
}
