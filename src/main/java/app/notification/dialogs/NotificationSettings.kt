package app.notification.dialogs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings

/** Opens the system notification settings of this app, then runs [onOpened]. */
fun Context.gotoNotificationSettings(onOpened: () -> Unit) {
    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
    onOpened()
}
