// Stand-in for the Moloco SDK's Event protocol buffer message; the SDK never builds one here.
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** A reported event: its identifier, time and values. */
public abstract class Event extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private java.util.List values_;
    private long timestamp_;
    private String identifier_;

    public static void setValues(Event message, java.util.List value) {
        message.values_ = value;
    }

    public static void setTimestamp(Event message, long value) {
        message.timestamp_ = value;
    }

    public static void setIdentifier(Event message, String value) {
        message.identifier_ = value;
    }
}
