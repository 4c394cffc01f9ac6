package utils

/** The standard library's array-to-list conversion under the name the app calls it by. */
object ArrayUtils {
    /** [kotlin.collections.toList] of [array]. */
    fun <T> toList(array: Array<out T>): List<T> = array.toList()
}
