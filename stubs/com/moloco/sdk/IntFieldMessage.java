// Stand-in for the Moloco SDK's IntFieldMessage protocol buffer message; the SDK never builds one here.
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** A message holding one int. */
public abstract class IntFieldMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private int intValue_;

    public static void setIntValue(IntFieldMessage message, int value) {
        message.intValue_ = value;
    }
}
