package com.moloco.sdk.internal.utils;

import ee.g_2;

import ud.f;
import ud.h_2;

/**
 * A single context element keyed by ContextElementKey. Lookup, removal and combining are passed to
 * helpers.
 */
public final class ContextElement implements f {
    public final ContextElementKey key;

    public ContextElement(final ContextElementKey key) {
        this.key = key;
    }

    @Override
    public final Object fold(final Object initial, final g_2 operation) {
        // The operation runs once, because this element is the only entry.
        return operation.invoke(initial, this);
    }

    @Override
    public final f get(final ud.g_2 contextKey) {
        return a.a_2.p(this, contextKey);
    }

    @Override
    public final ud.g_2 getKey() {
        return this.key;
    }

    @Override
    public final h_2 minusKey(final ud.g_2 contextKey) {
        return a.a_2.u(this, contextKey);
    }

    @Override
    public final h_2 plus(final h_2 context) {
        return a.a_2.v(this, context);
    }
}
