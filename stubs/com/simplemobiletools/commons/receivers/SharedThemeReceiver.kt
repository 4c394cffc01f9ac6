// Stand-in for Simple Mobile Tools' commons library: the receiver of shared theme changes.
package com.simplemobiletools.commons.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Hears theme changes shared between the Simple apps; there are none to hear here. */
open class SharedThemeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }

    companion object {
        /** Called once a widget's colour is stored; no other Simple app shares the theme, so nothing is sent on. */
        @JvmStatic
        fun a(receiver: SharedThemeReceiver, appWidgetId: Int, color: Int, context: Context) {
        }
    }
}
