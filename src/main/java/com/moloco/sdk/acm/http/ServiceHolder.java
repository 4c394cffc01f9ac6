package com.moloco.sdk.acm.http;

import androidx.lifecycle.k_2;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Abstract holder whose only member is a static, lazily built value.
 */
public abstract class ServiceHolder {

    // Lazily created on first access.
    public static final Lazy serviceLazy = LazyKt.lazy(new k_2(13));

}
