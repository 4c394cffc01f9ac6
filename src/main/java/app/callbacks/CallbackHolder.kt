package app.callbacks

/** Holds the runnable that a posted job runs. */
class CallbackHolder(@JvmField val callback: Runnable)
