package ktor.plugin;

import java.lang.reflect.Method;

import io.ktor.client.plugins.HttpCallValidatorKt;
import io.ktor.client.request.HttpRequest;
import io.ktor.client.statement.HttpResponse;
import kotlin.coroutines.Continuation;

/**
 * Ktor's own HttpCallValidator steps: run hands a failed request's cause to the call exception
 * handlers, runIterator runs the response validators on a response. Ktor keeps them as synthetic
 * accessors, so they are called through reflection.
 */
public final class InterceptorRunner {
    private InterceptorRunner() {
    }

    public static Object run(Object handlers, Object cause, Object request, Continuation continuation) {
        return call("access$HttpCallValidator$lambda$0$processException",
                new Class[]{java.util.List.class, Throwable.class, HttpRequest.class, Continuation.class},
                handlers, cause, request, continuation);
    }

    public static Object runIterator(Object validators, Object response, Continuation continuation) {
        return call("access$HttpCallValidator$lambda$0$validateResponse",
                new Class[]{java.util.List.class, HttpResponse.class, Continuation.class},
                validators, response, continuation);
    }

    private static Object call(String name, Class[] types, Object... args) {
        try {
            Method method = HttpCallValidatorKt.class.getMethod(name, types);
            return method.invoke(null, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw InterceptorRunner.<RuntimeException>rethrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
