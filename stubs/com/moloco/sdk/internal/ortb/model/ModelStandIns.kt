// Stand-in for the Moloco SDK: the com.moloco.sdk.internal.ortb.model classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.internal.ortb.model

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class g1_2

/** A bid response read from JSON; no ad is served here, so its content is read and dropped. */
open class y_2 {
    companion object {
        /** Reads a bid response: the JSON value is consumed whole and an empty response made. */
        fun serializer(): kotlinx.serialization.KSerializer<y_2> = object : kotlinx.serialization.KSerializer<y_2> {
            override val descriptor = kotlinx.serialization.json.JsonElement.serializer().descriptor
            override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): y_2 {
                decoder.decodeSerializableValue(kotlinx.serialization.json.JsonElement.serializer())
                return y_2()
            }
            override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: y_2) {
                encoder.encodeSerializableValue(kotlinx.serialization.json.JsonElement.serializer(), kotlinx.serialization.json.JsonObject(emptyMap()))
            }
        }
    }
}
