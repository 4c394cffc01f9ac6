package app.functions

/** The byte sets and escape that URL parameter encoding uses. */
object UrlEncoder {
    /** Letters and digits, which are never escaped. */
    @JvmField
    val unreservedChars: Set<Byte> = (('a'..'z') + ('A'..'Z') + ('0'..'9')).map { it.code.toByte() }.toSet()

    /** Symbols that are kept as they are. */
    @JvmField
    val allowedSymbols: List<Byte> = listOf('-', '.', '_', '~').map { it.code.toByte() }

    /** The byte as %XX with upper-case hex digits. */
    @JvmStatic
    fun percentEncode(value: Byte): String = "%%%02X".format(value.toInt() and 0xff)
}
