/*
 * Continuation for CommonUtils.runInBackground, with data and session fields. invokeSuspend stores
 * the result, sets label's sign bit and re-enters runInBackground with two nulls and this
 * continuation.
 */
package net.garrobex;

import app.util.CommonUtils;
import io.ktor.client.request.HttpRequestData;
import session.ClientSession;

public final class ClientSendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public HttpRequestData data;
    public Object result;
    public int label;
    public ClientSession session;

    public ClientSendContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object new_obj) {
        this.result = new_obj;
        this.label |= Integer.MIN_VALUE;
        return CommonUtils.runInBackground(null, null, this);
    }
}
