package app.errors

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Sends a caught exception to Crashlytics as a non-fatal report. */
object ErrorReporter {
    @JvmStatic
    fun report(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
