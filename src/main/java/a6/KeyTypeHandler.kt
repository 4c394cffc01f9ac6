package a6

import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.MessageLite

/** One key type's manager: its type URL, the primitive classes it can make and the factory for new keys. */
interface KeyTypeHandler {
    // which key type this is; 10 and 11 are remote (KMS) keys
    val kind: Int

    // primitive factories, by the primitive class they make
    val factories: Map<Class<*>, Any?>

    fun typeUrl(): String

    fun keyFactory(): KeyFactory

    /** Parses, checks and fulfils serialized key formats. */
    interface KeyFactory {
        fun parseFormat(serialized: ByteString): MessageLite

        fun validateFormat(format: MessageLite)

        fun createKey(format: MessageLite): MessageLite
    }
}
