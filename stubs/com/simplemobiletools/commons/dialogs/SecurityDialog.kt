// Stand-in for Simple Mobile Tools commons' SecurityDialog (PIN check only; the pattern and fingerprint tabs are left out).
package com.simplemobiletools.commons.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.text.InputType
import android.widget.EditText
import java.math.BigInteger
import java.security.MessageDigest

/** Asks for the PIN whose SHA-1 hash is [requiredHash] and reports (hash, [showTabIndex], success) to [callback]. */
class SecurityDialog(
    activity: Activity,
    private val requiredHash: String,
    private val showTabIndex: Int,
    private val callback: (hash: String, type: Int, success: Boolean) -> Unit,
) {
    /** The tabs' pager; this stand-in shows the PIN entry only, so its page is not shown. */
    val viewPager = androidx.viewpager.widget.ViewPager(activity)

    init {
        val input = EditText(activity).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }
        AlertDialog.Builder(activity)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val hash = String.format("%040x", BigInteger(1, MessageDigest.getInstance("SHA-1").digest(input.text.toString().toByteArray())))
                callback(hash, showTabIndex, hash == requiredHash)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .setOnCancelListener { callback("", 0, false) }
            .show()
    }

    companion object {
        /** Shows the biometric button when its tab is selected; this stand-in has no biometric tab. */
        @JvmStatic
        fun refreshBiometricButton(dialog: SecurityDialog) {}
    }
}
