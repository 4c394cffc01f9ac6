package app.notify

/** Target of the notification service's receivers: hands each broadcast to [owner]; [kind] 0 is the battery receiver, 1 the package receiver. */
class Holder(@JvmField val owner: PushNotificationHandler, @JvmField val kind: Int)
