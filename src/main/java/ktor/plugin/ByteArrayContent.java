package ktor.plugin;

import app.functions.ContentTypes;
import app.functions.MediaType;
import content.OutgoingContent;

public final class ByteArrayContent extends OutgoingContent {
    public final Object bytes;
    public final MediaType contentType;
    public final long length;

    /**
     * obj must be a byte[]; anything else throws ClassCastException when the length is read.
     */
    public ByteArrayContent(MediaType mediaType, Object obj) {
        this.bytes = obj;
        // A null media type falls back to OCTET_STREAM.
        if (mediaType == null) {
            MediaType octetStream = ContentTypes.OCTET_STREAM;
            mediaType = ContentTypes.OCTET_STREAM;
        }
        this.contentType = mediaType;
        this.length = ((byte[]) obj).length;
    }

    @Override // content.OutgoingContent
    public final Long contentLength() {
        return Long.valueOf(this.length);
    }

    @Override // content.OutgoingContent
    public final MediaType contentType() {
        return this.contentType;
    }

    /**
     * Returns the stored array itself, so writes to it change what is sent.
     */
    @Override // content.OutgoingContent
    public final byte[] bytes() {
        return (byte[]) this.bytes;
    }
}
