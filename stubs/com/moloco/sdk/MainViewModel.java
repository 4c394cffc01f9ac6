// Stand-in for the Moloco SDK's MainViewModel protocol buffer message; the SDK never builds one here.
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** The settings reported inside a SettingsMessage. */
public abstract class MainViewModel extends GeneratedMessageLite implements MessageLiteOrBuilder {
}
