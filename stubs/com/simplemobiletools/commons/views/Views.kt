// Stand-in for Simple Mobile Tools' commons library: the views the app uses, with the members it reads.
package com.simplemobiletools.commons.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.biometric.auth.AuthPromptHost
import androidx.recyclerview.widget.RecyclerView
import com.simplemobiletools.commons.interfaces.HashListener

/** A text view that the themed dialogs recolour. */
open class MyTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)

/**
 * A recycler view that scrolls itself while a drag sits at its edge: every [a] ms it moves [o]
 * pixels up while [p] is set or down while [q] is set; [r] and [s] hold the last pinch factor and
 * its time.
 */
open class MyRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    @JvmField var a: Long = 25L
    @JvmField var d: Handler = Handler(Looper.getMainLooper())
    @JvmField var o: Int = 0
    @JvmField var p: Boolean = false
    @JvmField var q: Boolean = false
    @JvmField var r: Float = 1f
    @JvmField var s: Long = 0L
}

/** The PIN pad tab: [c] is the PIN typed so far. */
open class PinTab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    @JvmField var c: String = ""

    /** Appends one digit. */
    open fun e(digit: String) {
        c += digit
        f()
    }

    /** Shows the PIN typed so far; the stand-in has no field to show it in. */
    open fun f() {
    }

    companion object {
        /** The confirm key: the stand-in keeps no stored PIN to check against, so it clears the entry. */
        @JvmStatic
        fun c(tab: PinTab) {
            tab.c = ""
            tab.f()
        }
    }
}

/** The biometric tab: where the prompt is shown and who hears the result. */
open class BiometricIdTab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    lateinit var biometricPromptHost: AuthPromptHost
    lateinit var hashListener: HashListener
}

/** The fingerprint tab. */
open class FingerprintTab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
