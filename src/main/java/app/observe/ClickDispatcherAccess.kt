package app.observe

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

// Material's BaseTransientBottomBar keeps this member protected; the copied Snackbar action click step reaches it here.
internal fun Snackbar.dispatchDismiss(event: Int) {
    BaseTransientBottomBar::class.java.getDeclaredMethod("dispatchDismiss", Int::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(this, event)
}
