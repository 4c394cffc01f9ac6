package x5

import com.google.crypto.tink.proto.KeyStatusType
import com.google.crypto.tink.proto.OutputPrefixType

/** One key's primitive in a primitive set, with the output prefix its ciphertexts carry. */
class PrimitiveEntry(
    @JvmField val primitive: Any?,
    private val identifier: ByteArray,
    @JvmField val status: KeyStatusType,
    @JvmField val outputPrefixType: OutputPrefixType,
) {
    // a copy, so callers cannot change the stored prefix
    fun prefix(): ByteArray = identifier.copyOf()
}
