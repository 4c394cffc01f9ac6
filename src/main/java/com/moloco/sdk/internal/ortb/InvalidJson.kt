/*
 * A ChannelType case that holds the exception given as its cause.
 */
package com.moloco.sdk.internal.ortb

internal data class InvalidJson(val cause: Exception) : ChannelType()
