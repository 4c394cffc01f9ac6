// Stand-in for the Moloco SDK's PointMessage protocol buffer message; the SDK never builds one here.
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** A point given by two floats. */
public abstract class PointMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private float x_;
    private float y_;

    public static void setX(PointMessage message, float value) {
        message.x_ = value;
    }

    public static void setY(PointMessage message, float value) {
        message.y_ = value;
    }
}
