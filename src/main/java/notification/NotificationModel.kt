package notification

import android.content.Intent

import com.utils.antivirustoolkit.R

class NotificationModel(
    val title: String,
    val text: String,
    val intent: Intent?,
    val flags: Int,
    val requestCode: Int,
    val channelId: Int = 0,
    val tag: String? = null,
    val actionLabel: String? = null
) {
    /**
     * Fixed for every instance; callers cannot choose a different icon.
     */
    val iconRes: Int = R.drawable.ic_notification_status
}
