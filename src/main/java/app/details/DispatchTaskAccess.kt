/*
 * These extension properties read EnumSerializer's values and read or write its
 * overriddenDescriptor through Java reflection. Each access looks the field up again and makes it
 * accessible, so a renamed field fails with NoSuchFieldException at run time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.details

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumSerializer

// kotlinx-serialization's EnumSerializer keeps these members private; the copied enum-descriptor step reaches them here.
private fun field(name: String) = EnumSerializer::class.java.getDeclaredField(name).apply { isAccessible = true }

@Suppress("UNCHECKED_CAST")
internal val EnumSerializer<*>.values: Array<out Enum<*>> get() = field("values").get(this) as Array<out Enum<*>>

internal var EnumSerializer<*>.overriddenDescriptor: SerialDescriptor?
    get() = field("overriddenDescriptor").get(this) as SerialDescriptor?
    set(value) = field("overriddenDescriptor").set(this, value)
