package app.refs

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/** A weak reference that is enqueued on a watched queue once its referent is collected. */
open class TrackedReference<T>(referent: T, queue: ReferenceQueue<in T>) : WeakReference<T>(referent, queue)
