/*
 * Kotlin continuation for AuctionPriceMacro.send. On resume it saves the result, flags the label
 * and calls send again with two nulls and itself. A suspension marker is returned unchanged, and
 * any other outcome goes through m_2.a.
 */
package com.moloco.sdk.acm.http;

import pd.m_2;

public final class BContinuation extends wd.c_2 {
    public Object result;
    public int label;
    public final AuctionPriceMacro owner;

    public BContinuation(AuctionPriceMacro this_continuation, wd.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = this_continuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks that this continuation is being resumed
        this.label |= 0x80000000;
        Object outcome = this.owner.send(null, null, this);
        if (outcome == vd.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return m_2.a(outcome);
    }
}
