package com.moloco.sdk.acm.http;

import androidx.lifecycle.k_2;

import pd.o_2;

/**
 * Abstract holder whose only member is a static, lazily built value.
 */
public abstract class ServiceHolder {

    // Lazily created on first access.
    public static final o_2 serviceLazy = n8.a_2.z(new k_2(13));

}
