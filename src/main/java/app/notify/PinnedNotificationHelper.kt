/*
 * A push-notification handler bound to the pinned service that owns it.
 */
package app.notify

import android.content.Context

class PinnedNotificationHelper(val service: PinnedNotificationService, context: Context) : PushNotificationHandler(context) {
}
