package app.util

/** The standard library's list builders under the names the app calls them by. */
object CollectionUtil {

    /** [kotlin.collections.listOf] of the given elements. */
    fun <T> asList(vararg elements: T): List<T> = listOf(*elements)

    /** [kotlin.collections.toList] of [elements]. */
    fun <T> toList(elements: Array<out T>): List<T> = elements.toList()
}
