/*
 * Request hook that writes its stored agent string into the User-Agent header of each request
 * builder it is given. invoke makes a fresh task per call, so the builder field belongs to that
 * one run while the agent is shared.
 */
package ktor.plugin;

import app.util.CommonUtils;
import kotlin.jvm.functions.Function4;
import kotlin.coroutines.Continuation;
import io.ktor.client.plugins.api.OnRequestContext;
import io.ktor.client.request.HttpRequestBuilder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import values.UnitValue;

public final class UserAgentTask extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public HttpRequestBuilder call;
    public final String agent;

    public UserAgentTask(String str, Continuation continuation) {
        super(4, continuation);
        this.agent = str;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CommonUtils.throwOnFailure(obj);
        HttpRequestBuilder httpRequestBuilder = this.call;
        UserAgentPlugin.logger.info("Adding User-Agent header: agent for " + httpRequestBuilder.getUrl());
        // set replaces any User-Agent value already on the request rather than adding a second
        // one.
        httpRequestBuilder.getHeaders().set("User-Agent", this.agent.toString());
        return UnitValue.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        OnRequestContext pipelineContext = (OnRequestContext) obj;
        HttpRequestBuilder httpRequestBuilder = (HttpRequestBuilder) obj2;
        Continuation continuation = (Continuation) obj4;
        // The pipeline context and the third argument are not used; only the builder and the
        // continuation are carried into the new task.
        UserAgentTask userAgentTask = new UserAgentTask(this.agent, continuation);
        userAgentTask.call = httpRequestBuilder;
        return userAgentTask.invokeSuspend(UnitValue.INSTANCE);
    }
}
