/*
 * Holds a path and compares two instances by that path alone, with a matching hashCode, so equal
 * paths behave as one key.
 */
package filemanager

import permissions.HeaderUtils

class DocumentTreePath(val path: String) : HeaderUtils() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DocumentTreePath) return false

        if (path != other.path) return false

        return true
    }

    override fun hashCode(): Int = path.hashCode()

    override fun toString(): String = "OpenDocumentTreeSDK30(path=$path)"
}
