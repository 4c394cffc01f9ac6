// Stand-in for the Moloco SDK's SettingsMessage protocol buffer message; the SDK never builds one here.
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** Reported settings and their version. */
public abstract class SettingsMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private MainViewModel settings_;
    private int version_;

    public static void setSettings(SettingsMessage message, MainViewModel value) {
        message.settings_ = value;
    }

    public static void setVersion(SettingsMessage message, int value) {
        message.version_ = value;
    }
}
