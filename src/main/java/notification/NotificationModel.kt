/*
 * Holds the data for one notification: texts, intent, layouts and options, with the layout,
 * expanded title and action arguments exposed under other property names.
 */
package notification

import android.content.Intent

import com.utils.antivirustoolkit.R

class NotificationModel(
    val title: String,
    val text: String,
    val intent: Intent,
    collapsedLayout: Int,
    expandedLayout: Int,
    val color: Int = 0,
    expandedTitle: String? = null,
    action: String? = null,
    val flags: Int = 0,
    val requestCode: Int = 0,
    val channelId: Int = 0,
    val tag: String? = null
) {
    val layoutId: Int = collapsedLayout
    val expandedLayoutId: Int = expandedLayout
    val expandedText: String? = expandedTitle
    val actionLabel: String? = action

    /**
     * Every notification gets this same status icon.
     */
    val iconRes: Int = R.drawable.ic_notification_status
}
