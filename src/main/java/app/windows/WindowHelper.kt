package app.windows

import android.content.Context

/** Holds the context whose window manager is looked up on first use. */
class WindowHelper(val context: Context)
