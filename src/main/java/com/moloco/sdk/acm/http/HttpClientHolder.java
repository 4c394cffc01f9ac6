package com.moloco.sdk.acm.http;

import androidx.lifecycle.k_2;

import pd.o_2;

public abstract class HttpClientHolder {

    public static final o_2 clientLazy = n8.a_2.z(new k_2(12));

    /**
     * These are mutable static fields, shared by every caller and overwritable.
     */
    public static qb.e client;
    public static String baseUrl;
}
