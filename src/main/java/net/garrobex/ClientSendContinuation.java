package net.garrobex;

import app.util.CommonUtils;
import request.RequestBody;
import session.ClientSession;

/**
 * Resume frame for a send that keeps data, session and the last result.
 */
public final class ClientSendContinuation extends suspending.Continuation {
    public RequestBody data;
    public Object result;
    public int label;
    public ClientSession session;

    public ClientSendContinuation(coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object new_obj) {
        this.result = new_obj;
        // Sets the sign bit of label. The lower bits keep their value.
        this.label |= Integer.MIN_VALUE;
        return CommonUtils.runInBackground(null, null, this);
    }
}
