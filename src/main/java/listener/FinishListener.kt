package listener

/** Receives an integer event from a screen's holder once its work is over. */
interface FinishListener {
    fun onIntEvent(value: Int)
}
