package app.listing

import app.files.CalibrationDispatcher
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/** Fills a serializer's class descriptor through the [CalibrationDispatcher] branch of the same kind. */
class DescriptorSetup(val serializer: Any?, val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        CalibrationDispatcher(serializer, kind).invoke(builder)
    }
}
