// Stand-in for the Moloco SDK's AppDetails protocol buffer message; the SDK never builds one here.
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** The reporting app: its name. */
public abstract class AppDetails extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private String name_;

    public static void setName(AppDetails message, String value) {
        message.name_ = value;
    }
}
