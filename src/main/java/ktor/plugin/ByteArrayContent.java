/*
 * Outgoing request body backed by a byte array, with its length fixed when the object is built.
 */
package ktor.plugin;

import io.ktor.http.ContentType;
import io.ktor.http.content.OutgoingContent;

public final class ByteArrayContent extends OutgoingContent.ByteArrayContent {
    public final Object bytes;
    public final ContentType contentType;
    public final long length;

    public ByteArrayContent(ContentType mediaType, Object obj) {
        this.bytes = obj;
        // A missing content type falls back to application/octet-stream.
        if (mediaType == null) {
            ContentType octetStream = ContentType.Application.INSTANCE.getOctetStream();
            mediaType = ContentType.Application.INSTANCE.getOctetStream();
        }
        this.contentType = mediaType;
        // obj must be a byte[]; anything else throws ClassCastException here, during construction.
        this.length = ((byte[]) obj).length;
    }

    @Override // io.ktor.http.content.OutgoingContent
    public final Long getContentLength() {
        return Long.valueOf(this.length);
    }

    @Override // io.ktor.http.content.OutgoingContent
    public final ContentType getContentType() {
        return this.contentType;
    }

    @Override // io.ktor.http.content.OutgoingContent
    public final byte[] bytes() {
        // Returns the stored array itself, so changes made to it after construction alter the sent
        // bytes but not the reported length.
        return (byte[]) this.bytes;
    }
}
