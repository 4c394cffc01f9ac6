// Stand-in for the reCAPTCHA SDK's public API: with no network the client cannot be had, and every call fails with a network error.
package com.google.android.recaptcha

import android.app.Application

/** Why a reCAPTCHA call failed. */
enum class RecaptchaErrorCode {
    UNKNOWN_ERROR,
    NETWORK_ERROR,
}

/** A failed reCAPTCHA call. */
class RecaptchaException(val errorCode: RecaptchaErrorCode, override val message: String) : Exception(message)

/** A named action that a token is asked for. */
class RecaptchaAction private constructor(val action: String) {
    companion object {
        @JvmStatic
        fun custom(customAction: String): RecaptchaAction = RecaptchaAction(customAction)
    }
}

/** Asks for tokens; the stand-in has no network, so each call fails. */
interface RecaptchaClient {
    suspend fun execute(action: RecaptchaAction): Result<String>
}

/** Hands out the client for a site key; without a network none is had. */
object Recaptcha {
    suspend fun getClient(application: Application, siteKey: String): Result<RecaptchaClient> =
        Result.failure(RecaptchaException(RecaptchaErrorCode.NETWORK_ERROR, "No network connection"))
}
