package com.moloco.sdk.internal.ortb

import kf.c_2

/**
 * Holds the value as given, with no parsing or checks here.
 */
internal class AdViewHolder(val json: c_2)
