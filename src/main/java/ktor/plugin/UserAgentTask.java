package ktor.plugin;

import app.util.CommonUtils;
import callbacks.Function4;
import coroutines.Continuation;
import pipeline.PipelineContext;
import request.HttpRequestBuilder;
import suspendable.SuspendLambda;
import values.UnitValue;

/**
 * Pipeline step that writes the User-Agent header from agent.
 */
public final class UserAgentTask extends SuspendLambda implements Function4 {
    public HttpRequestBuilder call;
    public final String agent;

    public UserAgentTask(String str, Continuation continuation) {
        super(4, continuation);
        this.agent = str;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CommonUtils.throwOnFailure(obj);
        // call must have been set by invoke first; a null builder throws NullPointerException.
        HttpRequestBuilder httpRequestBuilder = this.call;
        UserAgentPlugin.logger.info("Adding User-Agent header: agent for " + httpRequestBuilder.urlBuilder);
        httpRequestBuilder.headers.set("User-Agent", this.agent.toString());
        return UnitValue.INSTANCE;
    }

    @Override // callbacks.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        PipelineContext pipelineContext = (PipelineContext) obj;
        HttpRequestBuilder httpRequestBuilder = (HttpRequestBuilder) obj2;
        Continuation continuation = (Continuation) obj4;
        // A fresh instance per request keeps builders from being shared between calls; the third
        // argument is ignored, and the step runs without suspending.
        UserAgentTask userAgentTask = new UserAgentTask(this.agent, continuation);
        userAgentTask.call = httpRequestBuilder;
        return userAgentTask.invokeSuspend(UnitValue.INSTANCE);
    }
}
