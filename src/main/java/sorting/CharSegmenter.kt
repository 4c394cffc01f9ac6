package sorting

/** Splits names into runs of digits and runs of other characters for natural ordering. */
object CharSegmenter {

    @JvmStatic
    fun isDigit(ch: Char): Boolean = ch in '0'..'9'

    /** The run of digits, or of non-digits, that starts at index in text (of the given length). */
    @JvmStatic
    fun chunkAt(length: Int, index: Int, text: String): String {
        var end = index
        val digits = isDigit(text[index])
        while (end < length && isDigit(text[end]) == digits) {
            end++
        }
        return text.substring(index, end)
    }
}
