/*
 * Runs one deferred action chosen by kind on an untyped payload, casting the payload to the type
 * that kind expects, so a mismatched payload throws ClassCastException only when run. Kinds 0 to 5
 * pass it to static methods, 6 delivers an ExoPlayer PlayerMessage, 7 and 11 call methods on it, 8
 * tears down an EventDispatcher's analytics listeners, 9 and 12 hand it on as a stream or string,
 * 10 loads content under a semaphore, and any other kind logs a Firebase Analytics event.
 */
package app.callbacks2;

import android.util.Log;

import androidx.media3.exoplayer.ExoPlaybackException;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import com.inmobi.media.H4;
import com.inmobi.media.R8;
import com.inmobi.media.U5;
import com.inmobi.media.W1;
import com.inmobi.media.ko;
import com.inmobi.media.pi;
import com.inmobi.media.ui;
import androidx.media3.common.util.ListenerSet;
import com.utils.antivirustoolkit.ui.notifications.BootReceiver;

import androidx.media3.exoplayer.PlayerMessage;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import app.net.Trace;

import java.io.ByteArrayInputStream;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Semaphore;

import player.Host;

import events.EventAction;
import events.EventDispatcher;

import loader.ContentLoader;
import loader.LoaderTask;

import results.ResultSink;

import streams.StreamHandler;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public DispatchRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Always builds kind 6; only the message is kept, and the sender is not stored.
     */
    public DispatchRunnable(PlayerMessage.Sender internalPlayer, PlayerMessage message) {
        this.kind = 6;
        this.payload = message;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                H4.a((H4) payload);
                return;
            case 1:
                R8.a((U5) payload);
                return;
            case 2:
                W1.a((W1) payload);
                return;
            case 3:
                ko.c((ko) payload);
                return;
            case 4:
                pi.a((pi) payload);
                return;
            case 5:
                ui.a((ui) payload);
                return;
            case 6:
                PlayerMessage message = (PlayerMessage) payload;
                try {
                    // synchronizes on the message before delivering it
                    synchronized (message) {
                        // A message canceled before delivery is dropped here without being marked
                        // processed.
                        if (message.isCanceled()) {
                            return;
                        }
                    }
                    try {
                        message.getTarget().handleMessage(message.getType(), message.getPayload());
                    } finally {
                        // Marked processed even when the handler throws, so anything waiting on
                        // delivery is released.
                        message.markAsProcessed(true);
                    }
                } catch (ExoPlaybackException e) {
                    Trace.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    // Logged and rethrown unchecked because run cannot throw a checked exception.
                    throw new RuntimeException(e);
                }
                return;
            case 7:
                ((Host) payload).update();
                return;
            case 8:
                EventDispatcher target = (EventDispatcher) payload;
                // The final event is dispatched before release, while the listeners can still
                // receive it.
                target.dispatch(target.currentContext(), 1028, new EventAction(26));
                ListenerSet<AnalyticsListener> listenerSet = target.listeners;
                // Each entry is marked released and delivers its pending flags at most once; then
                // the set is emptied and marked released.
                listenerSet.release();
                return;
            case 9:
                StreamHandler.handle((ByteArrayInputStream) payload);
                return;
            case 10:
                ContentLoader contentLoader = (ContentLoader) payload;
                Semaphore semaphore = contentLoader.semaphore;
                ResultSink sink = contentLoader.sink;
                // Without a sink nothing is loaded and the semaphore is not used.
                if (sink != null) {
                    boolean acquired = false;
                    try {
                        // acquired turns true only after acquire returns, so an interrupt while
                        // waiting releases no permit that was never taken; the finally returns the
                        // permit even if load or accept throws.
                        semaphore.acquire();
                        acquired = true;
                        sink.accept(contentLoader.source.load());
                        return;
                    } catch (InterruptedException ignored) {
                        return;
                    } finally {
                        if (acquired) {
                            semaphore.release();
                        }
                    }
                }
                return;
            case 11:
                ((LoaderTask) payload).execute();
                return;
            case 12:
                com.mbridge.msdk.config.component.common.file.a_2.l((String) payload);
                return;
            default:
                // Reached by every kind above 12 or below 0; a failure to log the event is caught
                // and logged under the receiver's tag.
                BootReceiver bootReceiver = (BootReceiver) payload;
                try {
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("at_restart_config_used", null);
                } catch (Exception e) {
                    Log.e(bootReceiver.getTAG(), "Failed to log event at_restart_config_used", e);
                }
                return;
        }
    }
}
