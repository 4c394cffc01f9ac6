// Stand-in for the Moloco SDK's ItemEntry protocol buffer message; the SDK never builds one here.
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** One entry of an item list. */
public abstract class ItemEntry extends GeneratedMessageLite implements MessageLiteOrBuilder {
}
