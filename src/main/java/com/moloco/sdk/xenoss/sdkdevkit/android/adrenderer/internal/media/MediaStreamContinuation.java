/*
 * Holds the resume state for MediaDownloader.streamMedia, including the ByteReadChannel being
 * read. invokeSuspend stores the resumed value, sets the top bit of resumeState, and calls
 * streamMedia again with this same object.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import com.moloco.sdk.internal.publisher.nativead.MediaDownloader;

import io.ktor.utils.io.ByteReadChannel;

import java.io.File;
import java.io.IOException;

public final class MediaStreamContinuation extends wd.c_2 {
    public final MediaDownloader owner;
    public int resumeState;
    public Object result;
    public MediaDownloader savedRequest;
    public File savedFile;
    public ByteReadChannel savedReadChannel;

    public MediaStreamContinuation(final MediaDownloader mediaDownloader, final wd.c_2 completion) {
        super(completion);
        this.owner = mediaDownloader;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Stored here rather than passed along, since the call below has no parameter for it.
        this.result = result;
        // Flags the state so the suspend function knows it is being resumed.
        this.resumeState |= Integer.MIN_VALUE;
        // The two middle arguments are always null on this path. The result of streamMedia is
        // returned as is.
        return MediaDownloader.streamMedia(this.owner, null, null, this);
    }
}
