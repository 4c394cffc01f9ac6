/*
 * Gates named actions behind a reCAPTCHA check. runProtectedAction refuses when no client is set
 * and skips actions already marked as executed in shared preferences; otherwise it launches
 * RecaptchaTokenSender on a shared IO coroutine scope. sendTokenForAssessment posts a token as
 * JSON to a configured server and passes either the returned score or the failure to a callback.
 * The static client and app must be assigned first: with no app, the executed-action check is
 * skipped and the assessment reports a NullPointerException to onError.
 */
package app.locale;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.recaptcha.RecaptchaClient;
import com.google.android.recaptcha.RecaptchaErrorCode;
import com.google.android.recaptcha.RecaptchaException;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.utils.antivirustoolkit.App;
import com.utils.antivirustoolkit.R;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import app.continuation.CoroutineBuilders;

public abstract class RecaptchaHelper {
    /**
     * While this is null, each runProtectedAction call reports an UNKNOWN_ERROR RecaptchaException
     * to onError and launches nothing.
     */
    public static RecaptchaClient client;
    /**
     * Supplies both the shared preferences read for executed actions and the assessment URL string
     * resource.
     */
    public static App app;
    /**
     * Shared by every launch. The SupervisorJob keeps one failed coroutine from cancelling the
     * others, and the exception handler logs any errors that escape them.
     */
    public static final kotlinx.coroutines.CoroutineScope scope;
    public static final Gson gson;

    static {
        CoroutineExceptionHandler exceptionHandler = CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, error) -> {
            Log.e("RecaptchaHelper", "Uncaught error in reCAPTCHA scope", error);
            return Unit.INSTANCE;
        });
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)).plus(exceptionHandler));
        gson = new Gson();
    }

    /**
     * When the action's flag is already true, the method returns without calling either callback,
     * so a repeated action produces no response at all rather than an error. This method only
     * reads the flag and never writes it.
     */
    public static void runProtectedAction(final String actionName, final Function1<Object, Object> onSuccess, final Function1<Object, Object> onError) {
        if (client == null) {
            onError.invoke(new RecaptchaException(RecaptchaErrorCode.UNKNOWN_ERROR, "RecaptchaClient is not initialized"));
            return;
        }
        try {
            App currentApp = app;
            if (currentApp != null) {
                SharedPreferences prefs = currentApp.getSharedPreferences("recaptcha_prefs", 0);
                // The key is built from the action name: for "login" it reads
                // "action_executed_login", which defaults to false when absent.
                if (prefs.getBoolean("action_executed_".concat(actionName), false)) {
                    return;
                }
            }
        } catch (Exception e3) {
            Log.e("RecaptchaHelper", "Error checking if action was executed", e3);
        }
        // Returns immediately after launching on the shared scope; RecaptchaTokenSender receives
        // the action name and both callbacks.
        CoroutineBuilders.launch(scope, null, new RecaptchaTokenSender(actionName, onError, onSuccess), 3);
    }

    /**
     * Posts the token to the assessment server named by R.string.recaptcha_assessment_url and hands
     * the score of its JSON reply ({"score": ...}) to onSuccess; any failure goes to onError.
     * Blocking: callers run it on the IO dispatcher.
     */
    public static void sendTokenForAssessment(String token, Function1<? super Exception, Unit> onError, Function1<? super Double, Unit> onSuccess) {
        double score;
        try {
            // A null app throws at this point, and like every other failure inside this block, the
            // exception is passed to onError.
            HttpURLConnection connection = (HttpURLConnection) new URL(app.getString(R.string.recaptcha_assessment_url)).openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                // Closing the body stream before the response code is read completes the request.
                // For example, the token "abc" is sent as {"token":"abc"}.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(gson.toJson(Collections.singletonMap("token", token)).getBytes(StandardCharsets.UTF_8));
                }
                // Any status other than 200, including other 2xx codes, is turned into an
                // exception and reported through onError.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IllegalStateException("Assessment failed with HTTP " + connection.getResponseCode());
                }
                try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    // A reply that is not JSON, lacks a score field, or holds a non-numeric score
                    // fails here and goes to onError; a reply of {"score":0.9} yields 0.9.
                    score = gson.fromJson(reader, JsonObject.class).get("score").getAsDouble();
                }
            } finally {
                // Runs on both success and failure, so the connection is released before either
                // callback fires.
                connection.disconnect();
            }
        } catch (Exception e) {
            onError.invoke(e);
            return;
        }
        // onSuccess is called outside the try, so an exception thrown by it propagates to the
        // caller instead of also reaching onError.
        onSuccess.invoke(score);
    }
}
