/*
 * Video size listener forwarding the player and the new width and height to ce.a when kind is 0,
 * or to pc_2.a otherwise; the untyped target must match the kind, or the cast throws.
 */
package app.callbacks2;

import android.media.MediaPlayer;

import com.inmobi.media.ce;
import com.inmobi.media.pc_2;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final int kind;
    public final Object target;

    public VideoSizeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        switch (kind) {
            case 0:
                ce.a((ce) target, mp, width, height);
                return;
            default:
                pc_2.a((pc_2) target, mp, width, height);
        }
    }
}
