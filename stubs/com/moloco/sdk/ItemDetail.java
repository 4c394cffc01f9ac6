// Stand-in for the Moloco SDK's ItemDetail protocol buffer message; the SDK never builds one here.
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** The details of an item-list entry. */
public abstract class ItemDetail extends GeneratedMessageLite implements MessageLiteOrBuilder {
}
