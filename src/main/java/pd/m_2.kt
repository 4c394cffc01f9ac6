package pd

/** kotlin.Result under the shrunk name the Java continuations use: [a] boxes a raw outcome into the real Result. */
object m_2 {
    @JvmStatic
    fun a(outcome: Any?): Any = Result.success(outcome)
}
