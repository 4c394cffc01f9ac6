/*
 * Holds an ad view's JSON string, with no other behavior.
 */
package com.moloco.sdk.internal.ortb

internal class AdViewHolder(val json: String)
