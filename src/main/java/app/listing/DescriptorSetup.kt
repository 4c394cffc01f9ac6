@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.listing

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.ObjectSerializer

/** Fills an object serializer's descriptor with the serializer's class annotations. */
internal class DescriptorSetup(val serializer: ObjectSerializer<*>, val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        builder.annotations = serializer._annotations
    }
}
