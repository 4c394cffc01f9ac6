package app.util

/** Argument and state checks that throw with the given message. */
object Checks {

    /** The reference itself, or a NullPointerException with message when it is null. */
    @JvmStatic
    fun <T> checkNotNull(reference: T?, message: String): T = reference ?: throw NullPointerException(message)

    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }

    /** Rejects a negative capacity, naming it in the message. */
    @JvmStatic
    fun checkCapacity(value: Int, name: String): Int {
        if (value < 0) throw IllegalArgumentException("$name cannot be negative but was: $value")
        return value
    }
}
