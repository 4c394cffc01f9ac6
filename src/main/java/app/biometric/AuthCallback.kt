package app.biometric

import android.widget.Toast
import androidx.biometric.BiometricPrompt
import androidx.biometric.auth.AuthPromptCallback
import androidx.fragment.app.FragmentActivity

/** Reports a passed biometric check to [onSuccess] as the fingerprint protection type, and shows errors other than the user's own cancel. */
class AuthCallback(
    private val onSuccess: (String, Int) -> Unit,
    private val activity: FragmentActivity,
) : AuthPromptCallback() {

    override fun onAuthenticationSucceeded(activity: FragmentActivity?, result: BiometricPrompt.AuthenticationResult) {
        onSuccess("", PROTECTION_FINGERPRINT)
    }

    override fun onAuthenticationError(activity: FragmentActivity?, errorCode: Int, errString: CharSequence) {
        val canceledByUser = errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON || errorCode == BiometricPrompt.ERROR_USER_CANCELED
        if (!canceledByUser) {
            Toast.makeText(this.activity, errString, Toast.LENGTH_LONG).show()
        }
    }

    private companion object {
        const val PROTECTION_FINGERPRINT = 2
    }
}
