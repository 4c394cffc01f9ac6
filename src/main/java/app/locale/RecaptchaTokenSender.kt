/*
 * Runs a custom reCAPTCHA action, sends the resulting token for assessment and reports the outcome
 * through two callbacks. A rejected assessment, a failed execution or a thrown exception reaches
 * onError as a RecaptchaException with UNKNOWN_ERROR, while success passes the action name, not
 * the token, to onSuccess. Instances are suspend functions of a CoroutineScope, so they can be
 * handed straight to coroutine builders such as launch.
 */
package app.locale

import android.util.Log

import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaErrorCode
import com.google.android.recaptcha.RecaptchaException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecaptchaTokenSender(
    private val action: String,
    private val onError: (RecaptchaException) -> Any?,
    private val onSuccess: (String) -> Any?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the work runs in the caller's coroutine context.
     */
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        try {
            RecaptchaHelper.client.execute(RecaptchaAction.custom(action))
                .onSuccess { token ->
                    try {
                        // The assessment call runs on the IO dispatcher instead of the caller's
                        // dispatcher.
                        withContext(Dispatchers.IO) {
                            RecaptchaHelper.sendTokenForAssessment(token, {
                                onError(RecaptchaException(RecaptchaErrorCode.UNKNOWN_ERROR, "Token assessment failed"))
                            }, { onSuccess(action) })
                        }
                    } catch (e: Exception) {
                        Log.e("RecaptchaHelper", "Error sending token for assessment", e)
                        onError(RecaptchaException(RecaptchaErrorCode.UNKNOWN_ERROR, "Failed to send token: ${e.message}"))
                    }
                }
                .onFailure { error ->
                    try {
                        // With no failure message, toString on the nullable message gives the text
                        // "null".
                        onError(RecaptchaException(RecaptchaErrorCode.UNKNOWN_ERROR, error.message.toString()))
                    } catch (callbackError: Exception) {
                        Log.e("RecaptchaHelper", "Error in onFailure callback", callbackError)
                    }
                }
        } catch (e: Exception) {
            Log.e("RecaptchaHelper", "Error executing reCAPTCHA action", e)
            try {
                onError(RecaptchaException(RecaptchaErrorCode.UNKNOWN_ERROR, "Failed to execute action: ${e.message}"))
            } catch (callbackError: Exception) {
                Log.e("RecaptchaHelper", "Error in onFailure callback", callbackError)
            }
        }
    }
}
