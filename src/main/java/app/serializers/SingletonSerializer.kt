@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.internal.ObjectSerializer

/** kotlinx.serialization's serializer of a Kotlin object under the name the shrunk code uses. */
internal typealias SingletonSerializer = ObjectSerializer<*>
