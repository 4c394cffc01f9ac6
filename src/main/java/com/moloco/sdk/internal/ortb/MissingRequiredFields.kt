/*
 * A ChannelType case that carries the list of field names given.
 */
package com.moloco.sdk.internal.ortb

internal data class MissingRequiredFields(val fields: List<String>) : ChannelType()
