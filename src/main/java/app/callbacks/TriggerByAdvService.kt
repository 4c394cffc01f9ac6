package app.callbacks

import android.util.Log

/** The reCAPTCHA result callbacks of the permission flow: kind 6 gets the passed action's score, kind 7 the error. */
class TriggerByAdvService(private val kind: Int) : ee.e {
    override fun invoke(value: Any?): Any? {
        if (kind == 6) Log.d("RecaptchaHelper", "permission_flow passed: $value")
        else Log.e("RecaptchaHelper", "permission_flow failed", value as? Throwable)
        return Unit
    }
}
