/*
 * Holds a set of closeables for one ViewModel; closeAll refuses to run off the main thread.
 */
package app.viewmodel;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

import threads.ThreadUtil;

public final class CloseableRegistry {

    public final HashSet closeables = new HashSet();

    public final void closeAll() {
        // Cache the main thread on first use
        if (ThreadUtil.mainThread == null) {
            // Cached in a shared static on the first call, so later calls, from any registry,
            // compare against the same thread.
            ThreadUtil.mainThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != ThreadUtil.mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator iterator = closeables.iterator();
        if (iterator.hasNext()) {
            iterator.next().getClass();
            throw new ClassCastException();
        }
    }
}
