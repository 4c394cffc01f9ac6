package app.logging

/** The process-wide slot for the SDK logger; nothing is logged until one is set. */
class LogHolder {

    /** Receives error messages with their cause. */
    fun interface Logger {
        fun e(message: String, t: Throwable)
    }

    @JvmField
    var logger: Logger? = null

    companion object {
        @JvmField
        val instance = LogHolder()
    }
}
