package app.locale;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.recaptcha.RecaptchaClient;
import com.google.android.recaptcha.RecaptchaErrorCode;
import com.google.android.recaptcha.RecaptchaException;
import com.google.gson.Gson;
import com.utils.antivirustoolkit.App;

import app.continuation.b0_2;
import app.continuation.g0_2;
import app.continuation.q0_2;

public abstract class RecaptchaHelper {
    public static RecaptchaClient client;
    public static App app;
    public static final kotlinx.coroutines.CoroutineScope scope;
    public static final Gson gson;

    static {
        gc.e exceptionHandler = new gc.e(b0_2.a, 1);
        xe.e dispatcher = q0_2.a;
        scope = g0_2.b(xe.d.b.plus(g0_2.e()).plus(exceptionHandler));
        gson = new Gson();
    }

    public static void runProtectedAction(final String actionName, final ee.e onSuccess, final ee.e onError) {
        // Without a client the error callback runs at once and nothing is launched.
        if (client == null) {
            onError.invoke(new RecaptchaException(RecaptchaErrorCode.UNKNOWN_ERROR, "RecaptchaClient is not initialized"));
            return;
        }
        try {
            App currentApp = app;
            // With app unset the executed-check is skipped and the action always proceeds.
            if (currentApp != null) {
                SharedPreferences prefs = currentApp.getSharedPreferences("recaptcha_prefs", 0);
                // Once the flag for this action name is true, the call returns without invoking
                // either callback.
                if (prefs.getBoolean("action_executed_".concat(actionName), false)) {
                    return;
                }
            }
        } catch (Exception e3) {
            // A failed preference read is only logged and does not stop the action.
            Log.e("RecaptchaHelper", "Error checking if action was executed", e3);
        }
        g0_2.C(scope, null, new RecaptchaTokenSender(actionName, onError, onSuccess, null), 3);
    }
}
