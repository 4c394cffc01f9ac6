/*
 * Process-wide static HTTP state: a client built lazily on first access, plus mutable client and
 * base-URL fields.
 */
package com.moloco.sdk.acm.http;

import androidx.lifecycle.k_2;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class HttpClientHolder {

    public static final Lazy clientLazy = LazyKt.lazy(new k_2(12));

    public static qb.e client;
    public static String baseUrl;
}
