/*
 * Coroutine body that sends one postback request for the URL it was built with and completes with
 * Unit. invoke creates a fresh copy bound to the given continuation and runs it straight away.
 */
package api.postback;

import kotlinx.coroutines.CoroutineScope;
import app.util.CommonUtils;
import functions.BiCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import values.UnitValue;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class UrlPingTask extends SuspendLambda implements BiCallback {
    public final String url;

    public UrlPingTask(String str, Continuation continuation) {
        super(2, continuation);
        this.url = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UrlPingTask(this.url, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CommonUtils.throwOnFailure(obj);
        try {
            ((PostbackApi) new Retrofit.Builder().baseUrl("https://postback.example").addConverterFactory(GsonConverterFactory.create()).build().create(PostbackApi.class)).sendPostback(this.url).execute().code();
        } catch (Exception e) {
            // Errors from the request are only printed, and the task still returns Unit.
            e.printStackTrace();
        }
        return UnitValue.INSTANCE;
    }

    @Override // callbacks.BiCallback
    public final Object invoke(Object obj, Object obj2) {
        return ((UrlPingTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }
}
