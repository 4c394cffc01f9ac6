@file:Suppress("ClassName")

package com.vungle.ads.internal.presenter

import android.content.DialogInterface

/**
 * Passes a dialog's dismissal on to the dismiss listener it wraps; [mode] only tells apart the
 * dialogs that share this class.
 */
class c_2(val listener: Any?, val mode: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        (listener as DialogInterface.OnDismissListener).onDismiss(dialog)
    }
}
