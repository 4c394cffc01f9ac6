@file:Suppress("SEALED_INHERITOR_IN_DIFFERENT_PACKAGE", "SEALED_INHERITOR_IN_DIFFERENT_MODULE")

package enums

import java.io.Serializable
import kotlin.enums.EnumEntries
import kotlin.collections.AbstractList

/**
 * Lookups assume each entry sits at the index equal to its ordinal.
 */
internal class EnumEntriesList<E : Enum<E>>(private val entries: Array<E>) : AbstractList<E>(), EnumEntries<E>, Serializable {
    override val size: Int get() = entries.size

    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun contains(element: E): Boolean {
        // An entry is present only if it sits at its own ordinal.
        return entries.getOrNull(element.ordinal) === element
    }

    override fun indexOf(element: E): Int {
        // An entry is present only if it sits at its own ordinal.
        val ordinal = element.ordinal
        return if ((entries.getOrNull(ordinal) === element)) ordinal else -1
    }

    /**
     * Each entry appears at most once, so its last index equals its first.
     */
    override fun lastIndexOf(element: E): Int = indexOf(element)

}
