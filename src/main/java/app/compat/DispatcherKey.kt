package app.compat

import android.os.Handler

/** Wraps the handler that main-thread work is posted to, so posted work can be removed again. */
class DispatcherKey(@JvmField val handler: Handler)
