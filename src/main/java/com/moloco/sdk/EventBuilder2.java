/*
 * Protobuf-lite builder for Event messages. Each setter calls copyOnWrite and then passes its
 * value to the matching static Event setter.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public final class EventBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setValues(List list) {
        // Without this step, an Event already returned by build would also see the new values.
        copyOnWrite();
        Event.setValues((Event) instance, list);
    }

    public final void setTimestamp(long j) {
        copyOnWrite();
        Event.setTimestamp((Event) instance, j);
    }

    public final void setIdentifier(String str) {
        copyOnWrite();
        Event.setIdentifier((Event) instance, str);
    }

    public EventBuilder2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
