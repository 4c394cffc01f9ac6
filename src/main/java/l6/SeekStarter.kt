package l6

/** Starts a seek to the given position. */
interface SeekStarter {
    fun startSeek(position: Long)
}
