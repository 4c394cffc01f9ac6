@file:Suppress("ClassName", "UNCHECKED_CAST")

package com.vungle.ads.internal.presenter

import android.content.DialogInterface
import app.data.queries.TaggedHolder
import app.notification.dialogs.gotoNotificationSettings
import filemanager.FileMover

/** A dialog's positive-button action; [mode] picks the dialog it belongs to. */
class b_2(val target: Any?, val mode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            // The notice dialog's OK hands over to the callback it was built with.
            1 -> ((target as TaggedHolder).primary as () -> Any?).invoke()
            // "Grant permission" opens this app's notification settings.
            3 -> (target as FileMover).activity.gotoNotificationSettings { }
            else -> throw IllegalArgumentException("b_2 mode $mode")
        }
    }
}
