/*
 * Forwards MediaPlayer buffering progress, as a percent, with the player to dn.a, together with
 * the target given at construction.
 */
package app.callbacks2;

import android.media.MediaPlayer;

import com.inmobi.media.dn;
import com.inmobi.media.t9_2;
import com.inmobi.media.u9_2;

public final class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    public final t9_2 target;

    public BufferingListener(u9_2 l) {
        // The u9_2 argument is stored under its t9_2 type.
        target = l;
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mp, int percent) {
        dn.a(target, mp, percent);
    }
}
