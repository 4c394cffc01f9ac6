/*
 * Holds the resume state for MediaDownloader.downloadMedia. On resume, invokeSuspend stores the
 * value, sets the top bit of resumeState, and calls downloadMedia again with this object.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import com.moloco.sdk.internal.publisher.nativead.MediaDownloader;

import java.io.File;

public final class MediaDownloadContinuation extends wd.c_2 {
    public final MediaDownloader owner;
    public int resumeState;
    public Object result;
    public MediaDownloader savedRequest;
    public File savedFile;
    public rb.f savedChannel;

    public MediaDownloadContinuation(final MediaDownloader mediaDownloader, final wd.c_2 completion) {
        super(completion);
        this.owner = mediaDownloader;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Kept on this object, because the re-entry below passes no result argument.
        this.result = result;
        // Flags the state so the suspend function knows it is being resumed.
        this.resumeState |= Integer.MIN_VALUE;
        // Only the owner and this object are passed. The two middle arguments are null on every
        // resume.
        return MediaDownloader.downloadMedia(this.owner, null, null, this);
    }
}
