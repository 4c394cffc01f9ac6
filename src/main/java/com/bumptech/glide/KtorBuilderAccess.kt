package com.bumptech.glide

import io.ktor.util.StringValuesBuilderImpl

// Ktor keeps these members protected; the copied query-parameter decoding steps reach them here.
@Suppress("UNCHECKED_CAST")
internal val StringValuesBuilderImpl.values: MutableMap<String, MutableList<String>>
    get() = StringValuesBuilderImpl::class.java.getDeclaredField("values").apply { isAccessible = true }
        .get(this) as MutableMap<String, MutableList<String>>
